/*
 * Checks that an uncaught exception passed to the process-wide default handler starts
 * CrashActivity. The screen's message must begin with the server-error title, and the screen must
 * stay open. A ContentProvider installs the handler, as it would at app start. NoExit turns the
 * handler's process exit into a SecurityException so the test JVM survives. It goes in after the
 * provider and is removed before any assertion, and again in tearDown.
 */
package etalon.sports.ru.base.ui.otherView

import android.app.Application
import android.widget.TextView
import app.notification.startSettingsKoin
import cat.ereza.customactivityoncrash.provider.CaocInitProvider
import java.security.Permission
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashActivityTest {

    /** The crash handler ends the process after starting its screen; the test's JVM stays. */
    private class NoExit : SecurityManager() {
        override fun checkExit(status: Int) = throw SecurityException("exit $status")
        /**
         * Allows every other permission check, so only exit is blocked.
         */
        override fun checkPermission(perm: Permission) = Unit
    }

    @After
    fun tearDown() {
        System.setSecurityManager(null)
        stopKoin()
    }

    @Test
    fun anUncaughtCrashShowsTheCrashScreen() {
        val app = RuntimeEnvironment.getApplication()
        // Koin is started before the provider and the crash screen are set up.
        startSettingsKoin(app, "http://127.0.0.1:1/")
        // Android creates the manifest's providers at start; this one installs the crash handler.
        Robolectric.setupContentProvider(CaocInitProvider::class.java)
        System.setSecurityManager(NoExit())

        // runCatching absorbs the SecurityException that checkExit throws, and anything else the
        // handler raises after starting its screen.
        runCatching {
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        }
        // Removed at once, so the activity setup and assertions below run with no manager in
        // place.
        System.setSecurityManager(null)

        val crash = shadowOf(app).nextStartedActivity!!
        assertEquals(CrashActivity::class.java.name, crash.component!!.className)
        val screen = Robolectric.buildActivity(CrashActivity::class.java, crash).setup().get()
        assertTrue(screen.findViewById<TextView>(org.x90live.fcbarcelona2018.R.id.messageText)!!.text.startsWith(app.getString(org.x90live.fcbarcelona2018.R.string.error_server_title)))
        assertTrue(!screen.isFinishing)
    }
}
