/*
 * Checks that the About screen's support button opens a chooser around a mailto intent, filled
 * with the support address and the device details, and that the version label shows. Koin is
 * started with the settings setup only, pointed at a local address that no test request reaches.
 */
package etalon.sports.ru.more.about

import android.app.Application
import android.content.Intent
import android.widget.Button
import app.notification.startSettingsKoin
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
class AboutActivityTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun supportButtonWritesToSupportWithTheDeviceDetails() {
        startSettingsKoin(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1/")
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

        activity.findViewById<Button>(more.R.id.actionButton)!!.performClick()

        // The button starts a chooser; the mail intent itself travels inside it as EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity!!
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf("support@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        // The body starts with two line breaks, leaving room for the user's message above the
        // device details.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("\n\n"))
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("App version: 3.4.3\n"))
        assertEquals("Version 3.4.3", activity.requireViewById<android.widget.TextView>(more.R.id.valueView).text.toString())
    }
}
