/*
 * Checks that turning the kickoff switch off reaches the stub server and that a rebuilt screen
 * still shows it off. kickoffSwitch starts Koin and builds a fresh activity each time, so calling
 * it again after stopKoin acts as a restart.
 */
package etalon.sports.ru.more.notification

import android.app.Application
import androidx.appcompat.widget.SwitchCompat
import app.notification.startSettingsKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationActivityTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun kickoffSwitch(): SwitchCompat {
        startSettingsKoin(RuntimeEnvironment.getApplication(), server.baseUrl())
        val activity = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        return activity.findViewById(more.R.id.kickoff)!!
    }

    @Test
    fun aSwitchReachesTheServerAndSurvivesARestart() {
        kickoffSwitch().performClick()

        // Tries up to 50 times. When nothing has arrived, the elvis branch sleeps 100 ms and gives
        // null, so firstNotNullOfOrNull tries again. After about 5 seconds with nothing, the null
        // fails the cast to Map.
        val sent = (1..50).firstNotNullOfOrNull {
            server.store().received["notificationSettings"]?.lastOrNull() ?: null.also { Thread.sleep(100) }
        } as Map<*, *>
        // The switch starts on, so one click sends false.
        assertEquals(false, (sent["settings"] as Map<*, *>)["kickoff"])

        // Koin must be stopped here, because kickoffSwitch starts it again.
        stopKoin()
        assertFalse(kickoffSwitch().isChecked)
    }
}
