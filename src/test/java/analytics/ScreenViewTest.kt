/*
 * Robolectric test that opens the main screen against a stub server and switches the bottom
 * navigation to the chat tab. It then polls the log for screen-view lines from both Firebase
 * Analytics and AppMetrica, giving up after ten seconds.
 */
package analytics

import android.os.Looper
import android.provider.Settings
import com.google.android.material.bottomnavigation.BottomNavigationView
import etalon.sports.ru.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.x90live.fcbarcelona2018.R
import preferences.PreferencesImpl
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ScreenViewTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun theChatTabReportsItsScreenViewToBothTrackers() {
        val app = RuntimeEnvironment.getApplication()
        PreferencesImpl(app).put("gateway", server.baseUrl())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        // setup() runs create, start, resume and visible, so the navigation view exists before the
        // tab is selected.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        activity.requireViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.menu_chat
        fun firebase() = ShadowLog.getLogsForTag("FirebaseAnalytics").any { "screen_chat" in it.msg }
        fun metrica() = ShadowLog.getLogsForTag("AppMetrica").any { "Screen {\"screen_name\":{\"chat\":\"list\"}" in it.msg }
        val deadline = System.currentTimeMillis() + 10_000
        // Each pass runs queued main-looper tasks and sleeps briefly so background work can post
        // back. The loop stops once both lines appear or the deadline passes, and the asserts then
        // show which tracker is missing.
        while (!(firebase() && metrica()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(firebase())
        assertTrue(metrica())
    }
}
