/*
 * Runs ReactionPresenter from the Koin graph against StubServer, using a recording ReactionView
 * fake. Each test checks both what the view is told and what the server's reaction store holds.
 * send resets the fake, resolves a new presenter bound to it, fires one reaction for news n1, and
 * polls until either view callback has fired. One test signs in by registering a session token for
 * user u2 on the server and in preferences. The other leaves the session unset, so the server
 * refuses the reaction.
 */
package reaction

import android.content.Intent
import android.os.Looper
import di.modules.AppModules
import di.modules.ViewModules
import etalon.sports.ru.ObjectType
import etalon.sports.ru.api.error.ServerErrorException
import feedback.ActionType
import feedback.ReactionType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import preferences.PreferencesImpl
import reaction2.ReactModel
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
// As SubscriptionManagerTest: OkHttp keeps the platform the first test of the sandbox finds.
@ConscryptMode(ConscryptMode.Mode.OFF)
class ReactionPresenterTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * Records only the last shown or failed reaction. The other callbacks do nothing because these
     * tests never check them.
     */
    private class View : ReactionView {
        var shown: Triple<ActionType, ReactionType, Int>? = null
        var failed: ReactionType? = null
        override fun showReaction(typeAction: ActionType, reactModel: ReactModel, reactionType: ReactionType, type: ObjectType, value: Int) {
            shown = Triple(typeAction, reactionType, value)
        }
        override fun showError(objectId: String, reactionType: ReactionType, error: Throwable, type: ObjectType) {
            failed = reactionType
        }
        override fun showScreenData(data: Map<String, Any?>) = Unit
        override fun showServerError(e: ServerErrorException) = Unit
        override fun openIntent(intent: Intent) = Unit
    }

    /**
     * The fields are cleared first, so the poll waits for this call's callback and not one left
     * from an earlier send. A fresh presenter is resolved with this view as its parameter. Polling
     * gives up after 100 rounds of 100 ms, about ten seconds.
     */
    private fun send(view: View, action: ActionType, reaction: ReactionType) {
        view.shown = null
        view.failed = null
        val presenter = GlobalContext.get().get<ReactionPresenter> { parametersOf(view) }
        presenter.sendReaction(action, ObjectType.NEWS, "n1", reaction, 1)
        for (i in 0 until 100) {
            if (view.shown != null || view.failed != null) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aLikeAndItsRemovalChangeTheServersReactions() {
        val preferences = PreferencesImpl(RuntimeEnvironment.getApplication())
        preferences.put("gateway", server.baseUrl())
        // The server maps the token reader-session to user u2. Reactions are then stored under a
        // user:object key, which here is u2:n1.
        server.store().sessions["reader-session"] = "u2"
        preferences.put("session_token", "reader-session")
        loadKoinModules(listOf(ViewModules.getModule(), AppModules.getModule()))
        val view = View()

        send(view, ActionType.RATE, ReactionType.LIKE)
        assertEquals(Triple(ActionType.RATE, ReactionType.LIKE, 1), view.shown)
        // After the like, the server's record for u2:n1 must hold the type LIKE.
        assertEquals("LIKE", server.store().get("reactions", "u2:n1")["type"])

        send(view, ActionType.DELETE, ReactionType.LIKE)
        // Deleting a like is expected to report NONE with the value -1 and to remove the stored
        // record entirely.
        assertEquals(Triple(ActionType.DELETE, ReactionType.NONE, -1), view.shown)
        assertNull(server.store().get("reactions", "u2:n1"))
    }

    @Test
    fun aFailedReversalGivesTheViewTheToggledReaction() {
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("gateway", server.baseUrl())
        loadKoinModules(listOf(ViewModules.getModule(), AppModules.getModule()))
        val view = View()

        // No session: the server refuses the reaction.
        send(view, ActionType.REVERSE, ReactionType.LIKE)
        // The failed REVERSE of a LIKE is expected to hand the view the toggled reaction, DISLIKE,
        // through showError.
        assertEquals(ReactionType.DISLIKE, view.failed)
    }
}
