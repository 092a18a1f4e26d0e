/*
 * Runs NewsVoteViewModel against a StubServer with a signed-in reader: setUp maps the session
 * token to user u2 in the server's store and saves it in preferences before the Koin graph is
 * loaded and the view model taken from it. The tests cover a poll vote, news by tag and the tag
 * kind sent with each request. The last test puts a MockWebServer in front of the stub server to
 * record every GraphQL request body, builds its own repository and view model on that gateway, and
 * reads tagSource from each recorded request.
 */
package app.news

import android.os.Looper
import androidx.lifecycle.LiveData
import app.comments2.LoadState
import app.gateway.GraphqlClientFactory
import com.google.gson.JsonParser
import comment.data.mapper.ChildCommentModelDataMapper
import comment.data.mapper.CommentModelDataMapper
import content.EntityKind
import di4.DataModule
import di4.appModule
import java.util.Collections
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import preferences.PreferencesImpl
import ql.CareerModuleHolder
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class NewsVoteViewModelTest {

    private val server = StubServer.start(0)
    private lateinit var viewModel: NewsVoteViewModel

    @Before
    fun setUp() {
        val preferences = PreferencesImpl(RuntimeEnvironment.getApplication())
        preferences.put("gateway", server.baseUrl())
        // Links the token to u2 in the server's store, so the vote below is recorded under u2.
        server.store().sessions["reader-session"] = "u2"
        preferences.put("session_token", "reader-session")
        // The comment mappers the article screens load with their comment modules.
        val comments = module {
            single { ChildCommentModelDataMapper(get()) }
            single { CommentModelDataMapper(get(), get()) }
        }
        loadKoinModules(listOf(DataModule.module, appModule, comments, CareerModuleHolder.getModule()))
        viewModel = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * The same polling helper as in the detail test: up to 100 rounds with the looper idled,
     * returning the first value done accepts or, after that, the last value seen.
     */
    private fun <T> LiveData<T>.await(done: (T) -> Boolean): T {
        var last: T? = null
        observeForever { last = it }
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            last?.let { if (done(it)) return it }
            Thread.sleep(100)
        }
        return last!!
    }

    @Test
    fun aVoteMovesTheReadersVoteAndGivesTheServersCount() {
        viewModel.vote("n1", "pl1", "o3")

        val result = viewModel.voteResult.await { it.status != LoadState.LOADING }

        assertEquals(LoadState.SUCCESS, result.status)
        val option = viewModel.mapPollOption(result.data!!)
        // o3 ends with 2 votes, the count the server gives back after this reader's vote.
        assertEquals("o3" to 2, option.id to option.votesCount)
        // The store keeps a poll's votes as a map from user id to option id, and u2 is the user
        // bound to the session in setUp.
        assertEquals("o3", (server.store().get("polls", "pl1")["votes"] as Map<*, *>)["u2"])
    }

    @Test
    fun aTagGivesItsNews() {
        viewModel.selectTag("tg1", EntityKind.TAG)

        val result = viewModel.tagNews.await { it.status != LoadState.LOADING }

        assertEquals(LoadState.SUCCESS, result.status)
        assertEquals(listOf("n1", "n4"), viewModel.mapNewsList(result.data!!).map { it.id })
    }

    @Test
    fun aPlayersTagSelectedWhileItsNewsAndFollowStateAreWatchedIsAskedForAsAPlayersTag() {
        val sent = Collections.synchronizedList(mutableListOf<String>())
        val gateway = recordingGateway(sent)
        val preferences = PreferencesImpl(RuntimeEnvironment.getApplication())
        // The gateway moves to the recording server; the client passed below is created after
        // this, from the same preferences.
        preferences.put("gateway", gateway.url("/").toString())
        val koin = GlobalContext.get()
        // The fifth argument is a GraphQL client built on the recording gateway; the other ten
        // come from Koin as in setUp.
        val repository = NewsRepository(koin.get(), koin.get(), koin.get(), koin.get(),
            GraphqlClientFactory.createClient(RuntimeEnvironment.getApplication(), preferences),
            koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        val playerNews = NewsVoteViewModel(repository, koin.get(), koin.get())
        // The player screen's news tab watches the tag's news before it selects the player's tag.
        playerNews.tagNews.observeForever {}
        playerNews.tagFollowed.observeForever {}

        // The kind is PLAYER, so every request the two LiveData cause must carry it.
        playerNews.selectTag("tg1", EntityKind.PLAYER)
        val result = playerNews.tagNews.await { it.status != LoadState.LOADING }
        // Waits until tagFollowed emits any value, so its request is already recorded.
        playerNews.tagFollowed.await { true }
        // Stopped only after both values arrived, so the two requests are in sent.
        gateway.shutdown()

        assertEquals(LoadState.SUCCESS, result.status)
        // Each recorded body is JSON with variables.tagSource, and exactly two requests, both
        // PLAYER, are expected.
        val kinds = sent.map { JsonParser.parseString(it).asJsonObject["variables"].asJsonObject["tagSource"].asString }
        assertEquals(listOf("PLAYER", "PLAYER"), kinds)
    }

    /** A gateway in front of the stand-in server that keeps the body of each GraphQL request the app sends. */
    private fun recordingGateway(sent: MutableList<String>): MockWebServer = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The body is read once, kept in sent and passed with the auth token and device id
                // headers to server.graphql, whose answer is sent back as JSON.
                val body = request.body.readUtf8()
                sent += body
                return MockResponse().setHeader("Content-Type", "application/json")
                    .setBody(server.graphql(body, request.getHeader("X-Auth-Token"), request.getHeader("X-Device-Id")))
            }
        }
        start()
    }
}
