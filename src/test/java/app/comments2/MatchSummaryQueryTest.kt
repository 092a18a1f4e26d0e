/*
 * Sends the generated `MatchSummaryQuery` through the Apollo client that Koin builds for the stub
 * server. The parsed response is compared with the server's stored match "m1" and its "general"
 * chat messages. Robolectric supplies the application that `startSettingsKoin` needs. Koin and the
 * server are stopped after the test.
 */
package app.comments2

import android.app.Application
import api.graphql.WidgetType
import app.notification.startSettingsKoin
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.Rx2Apollo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application::class)
class MatchSummaryQueryTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun theSummaryHoldsTheServersMatchWithItsTimelineAndTheChat() {
        startSettingsKoin(RuntimeEnvironment.getApplication(), server.baseUrl())
        // This is the app's own client from the Koin graph, pointed at the stub server.
        val client = GlobalContext.get().get<ApolloClient>()

        // Nullable variables are wrapped in `Input`; the required ones are passed plainly. The
        // limit of 2 bounds the chat list checked at the end.
        val query = MatchSummaryQuery(
            matchId = Input.fromNullable("m1"),
            limit = Input.fromNullable(2),
            chatId = "general",
            seasonId = "s1",
            linkType = WidgetType.MATCH_PAGE,
        )
        // Blocks until the first response arrives.
        val response = Rx2Apollo.from(client.query(query)).blockingFirst()

        // The error list becomes the failure message.
        assertFalse(response.errors.toString(), response.hasErrors())
        val match = response.data!!.statMatch!!.fragments.matchSummaryMainMatch
        val stored = server.store().get("matches", "m1")
        assertEquals("m1", match.matchId)
        assertEquals(stored["status"], match.status)
        @Suppress("UNCHECKED_CAST")
        val events = stored["events"] as List<Map<String, Any?>>
        // Ids and their order must match the stored events one for one.
        assertEquals(events.map { it["id"] }, match.events!!.map { it!!.id })
        // The first event carrying the score-change variant is taken as the goal.
        val goal = match.events!!.first { it!!.value!!.asStatScoreChange != null }!!.value!!.asStatScoreChange!!
        assertEquals("p4", goal.goalScorer!!.fragments.statPlayerFragment.id)
        assertEquals("barcelona", match.home!!.fragments.statTeamMatchSummaryFragment.team!!.fragments.statTeamChildFragment.id)
        // With the limit of 2, the expected size is min(2, number of stored "general" messages).
        // So one message yields 1 and five yield 2.
        assertEquals(
            minOf(2, server.store().all("messages").count { it["chatId"] == "general" }),
            response.data!!.chatMessages!!.list!!.size,
        )
    }
}
