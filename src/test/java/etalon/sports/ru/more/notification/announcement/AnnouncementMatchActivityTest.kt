/*
 * Checks that choosing "one hour before" on the match announcement screen reaches the stub server
 * and is still checked after a restart. open starts Koin and builds a fresh activity; calling
 * stopKoin between two calls to open acts as an app restart.
 */
package etalon.sports.ru.more.notification.announcement

import android.app.Application
import androidx.appcompat.widget.AppCompatCheckedTextView
import app.notification.startSettingsKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
class AnnouncementMatchActivityTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun open(): AnnouncementMatchActivity {
        startSettingsKoin(RuntimeEnvironment.getApplication(), server.baseUrl())
        return Robolectric.buildActivity(AnnouncementMatchActivity::class.java).setup().get()
    }

    /**
     * The !! fails the test at once if the option's view is missing.
     */
    private fun AnnouncementMatchActivity.option(id: Int) = findViewById<AppCompatCheckedTextView>(id)!!

    @Test
    fun theChosenLeadTimeReachesTheServerAndSurvivesARestart() {
        open().option(more.R.id.txtOneHourBefore).performClick()

        // Polls up to 50 times, 100 ms apart. If nothing is received, the null fails the cast.
        val sent = (1..50).firstNotNullOfOrNull {
            server.store().received["notificationSettings"]?.lastOrNull() ?: null.also { Thread.sleep(100) }
        } as Map<*, *>
        // The server receives the one-hour choice as the value 4. It is read through Number
        // because parsed JSON may hold it as another numeric type.
        assertEquals(4, ((sent["settings"] as Map<*, *>)["matchAnnouncement"] as Number).toInt())

        stopKoin()
        val restarted = open()
        // The checked option is the one that carries a check mark drawable, and the none option
        // loses its own.
        assertNotNull(restarted.option(more.R.id.txtOneHourBefore).checkMarkDrawable)
        assertNull(restarted.option(more.R.id.txtNone).checkMarkDrawable)
    }
}
