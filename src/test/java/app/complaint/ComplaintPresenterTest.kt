package app.complaint

import android.app.Application
import app.notification.startSettingsKoin
import android.content.Intent
import etalon.sports.ru.api.error.ServerErrorException
import complaintdi.complaintModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComplaintPresenterTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun aCommentReportReachesTheServerWithItsReason() {
        startSettingsKoin(RuntimeEnvironment.getApplication(), server.baseUrl())
        loadKoinModules(complaintModule)
        var dismissed = false
        val handler = object : ComplaintHandler {
            override fun dismiss() { dismissed = true }
            override fun showScreenData(data: Map<String, Any?>) {}
            override fun showServerError(e: ServerErrorException) {}
            override fun openIntent(intent: Intent) {}
        }
        val presenter = GlobalContext.get().get<ComplaintPresenter> { parametersOf(handler) }

        presenter.onComplaintSent(ComplaintType.NEWS, "1", "7", "spam")
        val deadline = System.currentTimeMillis() + 10_000
        while (!dismissed && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }

        assertTrue(dismissed)
        val sent = server.store().table("complaints").values.last()["complaint"] as Map<*, *>
        assertEquals("spam", sent["reason"])
        assertEquals("7", sent["commentId"])
    }
}
