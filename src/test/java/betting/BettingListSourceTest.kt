/*
 * Starts the settings Koin setup with the gateway on a stub server and adds the analytics module.
 * It checks that the betting list source's carousel lists the bookmakers stored on the server, in
 * the same order.
 */
package betting

import android.app.Application
import app.di9.AnalyticsModule
import app.notification.startSettingsKoin
import org.junit.After
import org.junit.Assert.assertEquals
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
class BettingListSourceTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun theCarouselHoldsTheServersBookmakers() {
        startSettingsKoin(RuntimeEnvironment.getApplication(), server.baseUrl())
        loadKoinModules(AnalyticsModule.module)

        val carousel = GlobalContext.get().get<BettingListSource>().widgets.blockingGet()

        // Ids come straight from the server's bookmakers table, so the carousel must match both
        // their order and their count.
        val expected = server.store().all("bookmakers").map { it["id"] }
        assertEquals(expected, carousel.items.map { it.id })
    }
}
