/*
 * Builds the report presenter from `complaintModule` against the stub server, signed in as "u3".
 * Its screen sets `dismissed` when `dismiss()` is called. Each test sends one report and pumps the
 * main looper until the screen is dismissed. It then reads the single complaint record the server
 * stored.
 */
package app.complaint

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.notification.startSettingsKoin
import complaintdi.complaintModule
import etalon.sports.ru.api.error.ServerErrorException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import preferences.PreferencesImpl
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ComplaintPresenterTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * JUnit uses a new instance per test, so the flag starts false in each test.
     */
    private var dismissed = false

    /** The report presenter as the complaint module builds it, for a signed-in reporter, on a screen that records its dismissal. */
    private fun presenter(): ComplaintPresenter {
        val app = RuntimeEnvironment.getApplication()
        // The session is registered on the server and in preferences before Koin starts.
        server.store().sessions["reporter-session"] = "u3"
        PreferencesImpl(app).put("session_token", "reporter-session")
        startSettingsKoin(app, server.baseUrl())
        loadKoinModules(complaintModule)
        // Only `dismiss` is recorded; the other screen callbacks do nothing.
        val screen = object : ComplaintHandler {
            override fun dismiss() { dismissed = true }
            override fun showScreenData(data: Map<String, Any?>) {}
            override fun showServerError(e: ServerErrorException) {}
            override fun openIntent(intent: Intent) {}
        }
        // The screen is passed as the presenter's Koin parameter.
        return GlobalContext.get().get { parametersOf(screen) }
    }

    /**
     * Idles the main looper every 20 ms for up to 20 s. A timeout returns quietly, and the
     * assertions then fail.
     */
    private fun awaitDismissed() {
        val deadline = System.currentTimeMillis() + 20_000
        while (!dismissed && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aCommentReportReachesTheServerWithItsReason() {
        // A report on comment "cm1" of news item "n1".
        presenter().onComplaintSent(ComplaintType.NEWS, "n1", "cm1", "Spam link")

        awaitDismissed()
        // `single()` fails if the server stored no complaint or more than one.
        val sent = server.store().all("complaints").single()
        assertEquals(true, dismissed)
        // The reason only has to appear somewhere within the complaint field.
        assertEquals(true, sent["complaint"].toString().contains("Spam link"))
    }

    @Test
    fun aPostReportFromTheProfilesPostListReachesTheServerWithThePostsIdAndItsReasonEachInItsOwnField() {
        // Post id "b1" and reason are passed separately. The checks below expect each in its own
        // stored field.
        presenter().onCommentComplaintSent("b1", "Spam link")

        awaitDismissed()
        val sent = server.store().all("complaints").single()
        assertEquals(true, dismissed)
        assertEquals("b1", sent["complaint"])
        assertEquals("Spam link", sent["reason"])
    }
}
