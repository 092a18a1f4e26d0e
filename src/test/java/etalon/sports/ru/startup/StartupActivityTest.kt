/*
 * Checks the splash screen's hand-off. StartupActivity is built against a StubServer set as the
 * "gateway" preference, and nextScreen polls Robolectric's record of started activities until one
 * appears. The first test reads what the server's store received under "devices" and expects
 * exactly one ping carrying the stored device id and the splash screen name. The second test stops
 * the server before the screen is built, so every request fails, and still expects MainActivity to
 * be opened.
 */
package etalon.sports.ru.startup

import android.os.Looper
import etalon.sports.ru.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.PreferencesImpl
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class StartupActivityTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun splashPingsTheDeviceThenOpensTheMainScreen() {
        val preferences = PreferencesImpl(RuntimeEnvironment.getApplication())
        preferences.put("gateway", server.baseUrl())

        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        val next = nextScreen(activity)

        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(activity.isFinishing)
        // single() demands exactly one ping, so a retried or duplicated send fails the test.
        val ping = server.store().received["devices"]!!.single() as Map<*, *>
        // The expected id is read from preferences after the screen has run, so the check matches
        // whichever id the app stored rather than a fixed value.
        assertEquals(preferences.getString("device_id", ""), ping["device"])
        assertEquals("splash", (ping["input"] as Map<*, *>)["screen"])
    }

    @Test
    fun anUnreachableServerStillOpensTheMainScreen() {
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("gateway", server.baseUrl())
        // The server is stopped before the activity exists, so this test shows that a failed ping
        // does not hold back navigation.
        server.stop()

        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()

        assertEquals(MainActivity::class.java.name, nextScreen(activity)!!.component!!.className)
    }

    private fun nextScreen(activity: android.app.Activity): android.content.Intent? {
        // The intent is checked once before any waiting, since setup may already have started the
        // next screen.
        var next = shadowOf(activity).nextStartedActivity
        for (i in 0 until 100) {
            if (next != null) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivity
        }
        return next
    }
}
