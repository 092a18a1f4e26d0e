/*
 * Follows a news push through to the mandatory new-app prompt. Remote Config's bundle_json holds
 * one entry for this app's own package, marked not optional. The push service builds a
 * notification whose tap opens NewAppActivity. The prompt must show the entry's title, hide the
 * skip button and ignore back. tearDown clears the fetched values and activates again, so the
 * entry does not leak into other tests.
 */
package etalon.sports.ru.experimental.newapp

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.x90live.fcbarcelona2018.R
import push.PushMessagingService

@RunWith(RobolectricTestRunner::class)
class NewAppActivityTest {

    @After
    fun tearDown() {
        FirebaseRemoteConfig.getInstance().setFetchedValues(emptyMap())
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        stopKoin()
    }

    @Test
    fun aPushOpensTheMandatoryNewAppPromptThatRemoteConfigNames() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseRemoteConfig.getInstance().setFetchedValues(
            mapOf(
                "bundle_json" to """[{"bundleId":"${app.packageName}","isOptional":false,"link":"https://store.example/new",
                "titles":[{"language":"es","text":"Nueva app"}],"subtitles":[],"buttonTitles":[{"language":"es","text":"Instalar"}]}]"""
            )
        )
        // Fetched values only take effect after activation, which has to happen before the push
        // arrives.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        Robolectric.buildService(PushMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("app").addData("object-type", "news").addData("open-news-id", "n42")
                .addData("body", "Derby tonight").build()
        )
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification is looked up by the news id's hashCode, the id the test expects the
        // service to post it under.
        val tap = shadowOf(manager).getNotification("n42".hashCode()).contentIntent
        // The tap's pending intent can hold several intents; the last saved one is the activity
        // that ends up on top.
        val prompt = shadowOf(tap).savedIntents.last()
        assertEquals(NewAppActivity::class.java.name, prompt.component!!.className)

        val activity = Robolectric.buildActivity(NewAppActivity::class.java, prompt).setup().get()
        val title = activity.findViewById<TextView>(R.id.title)!!
        val deadline = System.currentTimeMillis() + 5_000
        // Polls every 20 ms for up to 5 s until the title is filled in from the config entry.
        while (title.text.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals("Nueva app", title.text.toString())
        // The entry's isOptional is false, so the skip button must be GONE.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnSkip)!!.visibility)
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        // Back must neither finish the prompt nor start another screen.
        assertFalse(activity.isFinishing)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
