package rateapp

import android.app.Application
import app.notification.startSettingsKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RateAppInteractorTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun theFeedbackReachesTheServer() {
        startSettingsKoin(RuntimeEnvironment.getApplication(), server.baseUrl())
        loadKoinModules(rateAppModule)
        val interactor = GlobalContext.get().get<RateAppInteractor>()

        assertTrue(interactor.sendFeedback("too slow").blockingGet())
        val sent = server.store().received["soup"]!!.last() as Map<*, *>
        assertEquals("rate_app_feedback", sent["key"])
        assertEquals("too slow", sent["value"])
    }
}
