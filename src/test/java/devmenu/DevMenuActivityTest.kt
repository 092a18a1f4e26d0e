/*
 * Opens DevMenuActivity with Koin's settings modules and sets a new gateway. The test waits for
 * the gateway field, which a background load adds, then types a new URL and taps apply. It checks
 * that the new gateway was saved and that the activity finished with RESULT_OK. It then destroys
 * the activity and checks that Koin still resolves Analytics, so closing the menu does not unload
 * the app's beans.
 */
package devmenu

import analytics.Analytics
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import app.notification.startSettingsKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.PreferencesImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DevMenuActivityTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aNewGatewayIsKeptAndTheAppRestarts() {
        val app = RuntimeEnvironment.getApplication()
        // Koin starts with an initial gateway, which the test replaces through the menu.
        startSettingsKoin(app, "http://127.0.0.1:1/")
        val controller = Robolectric.buildActivity(DevMenuActivity::class.java).setup()
        val activity = controller.get()

        // The menu's rows arrive from a background load.
        val field = (1..50).firstNotNullOfOrNull {
            shadowOf(Looper.getMainLooper()).idle()
            // The elvis branch sleeps and still yields null, so firstNotNullOfOrNull moves on to
            // the next try.
            activity.findViewById<EditText>(org.x90live.fcbarcelona2018.R.id.etGateway) ?: null.also { Thread.sleep(100) }
        }!!
        field.setText("http://127.0.0.1:2/")
        activity.findViewById<Button>(org.x90live.fcbarcelona2018.R.id.btnApply)!!.performClick()

        // The saved value is read back through a fresh preferences instance under the gateway key.
        assertEquals("http://127.0.0.1:2/", PreferencesImpl(app).getString("gateway", ""))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(true, activity.isFinishing)

        // Leaving the menu keeps the app's own beans.
        controller.pause().stop().destroy()
        assertNotNull(GlobalContext.get().getOrNull<Analytics>())
    }
}
