/*
 * Tests the chat presenter and interactor against a stub server, through Koin started by
 * startChatKoin with an ad source that never returns an ad. The view object routes presenter
 * callbacks into fields: showDocument records the sent message, showPage the edited one,
 * showPolicy the deleted one, and showItems the list. Both error callbacks throw. The tests cover
 * sending, editing and deleting a reply, loading a room from the cache with the server down, date
 * notices after each day's last message with an ad in the list, and the wait before a failed live
 * stream is opened again.
 */
package chat

import ads2.AdSource
import android.app.Application
import android.content.Intent
import android.os.Looper
import app.chat.awaitMain
import app.chat.interactor.ChatInteractor
import app.chat.startChatKoin
import app.nativead.AdType
import app.nativead.CustomAdModel
import app.ui.Optional
import etalon.sports.ru.ObjectType
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.chat.domain.model.ChatMessageItem
import etalon.sports.ru.chat.domain.model.ChatNoticeItem
import etalon.sports.ru.chat.domain.model.ChatOpenChatItem
import etalon.sports.ru.chat.domain.model.MessageSort
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatMessagePresenterTest {

    private val server = StubServer.start(0)
    /**
     * These fields are filled by the view callbacks, and each test waits until the one it needs is
     * non-null.
     */
    private var sent: ChatMessageItem? = null
    private var edited: ChatMessageItem? = null
    private var deleted: ChatMessageItem? = null
    private var items: List<Any>? = null

    private val view = object : PrivacyAndTermsView {
        override fun setVisible(visible: Boolean) {}
        override fun setButtonEnabled(enabled: Boolean) {}
        override fun setAcceptEnabled(enabled: Boolean) {}
        override fun showMessage(message: String) {}
        override fun showErrorDialog(throwable: Throwable, title: String, finishActivityOnOk: Boolean) { throw AssertionError(throwable) }
        override fun openUrl(url: String) {}
        override fun showItems(items: List<Any>, saveScrollPosition: Boolean) { this@ChatMessagePresenterTest.items = items }
        override fun showPolicy(item: ChatMessageItem) { deleted = item }
        override fun showDocument(item: ChatMessageItem) { sent = item }
        override fun showPage(item: ChatMessageItem) { edited = item }
        override fun showTerms(item: ChatMessageItem) {}
        override fun showPrivacyInfo(item: CustomAdModel) {}
        override fun showEvent(item: ChatOpenChatItem) {}
        override fun setLoadingVisible(visible: Boolean) {}
        override fun setRefreshing(refreshing: Boolean) {}
        override fun showToast(text: String) {}
        override fun setChecked(checked: Boolean) {}
        override fun showScreenData(data: Map<String, Any?>) {}
        override fun showServerError(e: ServerErrorException) { throw AssertionError(e) }
        override fun openIntent(intent: Intent) {}
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun aReplyItsEditAndItsDeleteReachTheServer() {
        // The token maps to u2 on the server, so the chat calls run as that user.
        server.store().sessions["token-u2"] = "u2"
        startChatKoin(RuntimeEnvironment.getApplication(), server.baseUrl(), "token-u2")
        loadKoinModules(module { single<AdSource> { NoAds } })
        val presenter = GlobalContext.get().get<ConfigSink> { parametersOf(view) }
        val messages = server.store().tables["messages"]!!

        presenter.setReplyMessageId("mg1")
        presenter.sendMessage("matchday", "Ten minutes?")
        awaitMain { sent != null }
        val reply = messages[sent!!.messageId]!!
        // The reply's parent is stored as a reference string to message mg1.
        assertEquals("ref:messages/mg1", reply["parentMessage"].toString())

        // The reply id is set to the sent message's own id before editMessage, and the test
        // expects that message's text to change.
        presenter.setReplyMessageId(sent!!.messageId)
        presenter.editMessage(ObjectType.CHAT, "matchday", "Five minutes?")
        awaitMain { edited != null }
        // reply is the map held in the server's table, so it shows the edit without being read
        // again.
        assertEquals("Five minutes?", reply["text"])

        presenter.deleteMessage(ObjectType.CHAT, "matchday", sent!!.messageId)
        awaitMain { deleted != null }
        // Passes when the row is gone, has no isDeleted value, or has it true; a row kept with
        // isDeleted false fails.
        assertEquals(true, messages[sent!!.messageId]?.get("isDeleted") ?: true)
    }

    @Test
    fun withTheServerGoneTheRoomLoadsFromTheCache() {
        startChatKoin(RuntimeEnvironment.getApplication(), server.baseUrl())
        loadKoinModules(module { single<AdSource> { NoAds } })
        GlobalContext.get().get<ConfigSink> { parametersOf(view) }.loadLastMessages("matchday")
        awaitMain { items != null }
        val online = items!!.filterIsInstance<ChatMessageItem>().map { it.messageId }

        // With the server stopped, the second load has to come from what the first load stored.
        server.stop()
        items = null
        GlobalContext.get().get<ConfigSink> { parametersOf(view) }.loadLastMessages("matchday")
        awaitMain { items != null }

        assertTrue(online.isNotEmpty())
        assertEquals(online, items!!.filterIsInstance<ChatMessageItem>().map { it.messageId })
    }

    @Test
    fun withAnAdInTheListADateNoticeFollowsTheLastMessageOfEachDay() {
        startChatKoin(RuntimeEnvironment.getApplication(), server.baseUrl())
        loadKoinModules(module { single<AdSource> { NoAds } })
        // Offsets of 86,400, 86,460 and 172,800 seconds from one base ctime put "Full time!" and
        // "What a match." sixty seconds apart, and "Back to training." a day after the first.
        listOf("Full time!" to 86_400, "What a match." to 86_460, "Back to training." to 172_800).forEach { (text, later) ->
            server.store().insert("messages", mutableMapOf<String, Any?>("chatId" to "matchday", "user" to "ref:users/u1", "text" to text,
                "ctime" to (1716999600L + later).toString(), "parentMessage" to null, "isEdited" to false, "isDeleted" to false))
        }
        val interactor = GlobalContext.get().get<ChatInteractor>()
        // The chat ad joins the list as it does after the first page; the next page follows it.
        interactor.delayAd(CustomAdModel(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, {}, AdType.CHAT)).subscribe()

        // The first value of the returned pair is the item list.
        val items = interactor.getChatMessageByChatRoomId("matchday", null, isLoad = false, reverse = false, sort = MessageSort.OLDEST).blockingGet().first

        // Takes each notice's predecessor, which must be a message, and keeps its text.
        val followed = items.zipWithNext().filter { it.second is ChatNoticeItem }.map { (it.first as ChatMessageItem).text }
        // "Lineups are out." is not among the three inserted messages, so it comes from messages
        // the stub already holds.
        assertEquals(listOf("Lineups are out.", "What a match."), followed)
    }

    @Test
    fun withTheLiveChatHostUnreachableTheRoomStreamIsOpenedAgainOnlyAfterAWaitNotStraightAfterEachFailure() {
        startChatKoin(RuntimeEnvironment.getApplication(), server.baseUrl())
        loadKoinModules(module { single<AdSource> { NoAds } })
        val presenter = GlobalContext.get().get<ConfigSink> { parametersOf(view) }
        // Each failure of the room stream is logged once before the stream is opened again.
        val failures = { ShadowLog.getLogsForTag("App").size }

        // connect opens the room stream, which fails here, and each failure is logged under App.
        presenter.connect("matchday")
        awaitMain { failures() >= 1 }
        // Two seconds of the main thread running, with its clock standing still.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // Still one failure after two seconds of looper work with a frozen clock, so the reopen
        // waits on time passing, not on the failure itself.
        assertEquals(1, failures())

        // Moving the looper clock three seconds ahead runs the delayed reopen, which fails and
        // logs a second time.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        awaitMain { failures() >= 2 }
        presenter.detach()
        // Exactly two failures: one for the first open and one after the wait.
        assertEquals(2, failures())
    }

    /**
     * Every ad Single emits an empty Optional, and the pinned comment ad comes with position 0, so
     * no ad reaches the lists unless a test adds one itself.
     */
    private object NoAds : AdSource {
        override val betAndWatchAd: Single<Optional<CustomAdModel>> = Single.just(Optional.empty())
        override val clickableImageAd: Single<Optional<CustomAdModel>> = Single.just(Optional.empty())
        override val commentAd: Single<Optional<CustomAdModel>> = Single.just(Optional.empty())
        override val commentPinnedAdWithPosition: Single<Pair<Optional<CustomAdModel>, Int>> = Single.just(Optional.empty<CustomAdModel>() to 0)
        override val chatAd: Single<Optional<CustomAdModel>> = Single.just(Optional.empty())
        override fun getAdVideo(appName: String, appId: String, getIdWithContext: () -> String): Single<String> = Single.just("")
    }
}
