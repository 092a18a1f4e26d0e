package etalon.sports.ru.experimental.newapp

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import etalon.sports.ru.main.MainActivity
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

@RunWith(RobolectricTestRunner::class)
class NewAppActivityTest {

    @After
    fun tearDown() {
        FirebaseRemoteConfig.getInstance().setFetchedValues(emptyMap())
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        stopKoin()
    }

    @Test
    fun mandatoryNewAppPromptFromRemoteConfigCannotBeLeft() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseRemoteConfig.getInstance().setFetchedValues(
            mapOf(
                "bundle_json" to """[{"bundleId":"${app.packageName}","isOptional":false,"link":"https://store.example/new",
                "titles":[{"language":"es","text":"Nueva app"}],"subtitles":[],"buttonTitles":[{"language":"es","text":"Instalar"}]}]"""
            )
        )
        FirebaseRemoteConfig.getInstance().fetchAndActivate()

        val next = Intent(app, MainActivity::class.java)
        val activity = Robolectric.buildActivity(
            NewAppActivity::class.java,
            Intent(app, NewAppActivity::class.java).putExtra("arg_next_intent", next)
        ).setup().get()
        val title = activity.findViewById<TextView>(R.id.title)!!
        val deadline = System.currentTimeMillis() + 5_000
        while (title.text.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals("Nueva app", title.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnSkip)!!.visibility)
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
