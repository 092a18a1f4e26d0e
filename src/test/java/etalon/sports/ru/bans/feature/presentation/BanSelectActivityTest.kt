package etalon.sports.ru.bans.feature.presentation

import android.content.Intent
import android.os.Looper
import android.widget.RadioButton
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
import org.x90live.fcbarcelona2018.R
import preferences.PreferencesImpl
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class BanSelectActivityTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun moderatorsShadowBanReachesTheServer() {
        val preferences = PreferencesImpl(RuntimeEnvironment.getApplication())
        preferences.put("gateway", server.baseUrl())
        server.store().sessions["moderator-session"] = "u1"
        preferences.put("session_token", "moderator-session")
        val intent = Intent(RuntimeEnvironment.getApplication(), BanSelectActivity::class.java).putExtra("user_id", "u2")
        val activity = Robolectric.buildActivity(BanSelectActivity::class.java, intent).setup().get()

        activity.findViewById<RadioButton>(R.id.radioShadow)!!.isChecked = true
        shadowOf(activity).clickMenuItem(R.id.actionBan)
        for (i in 0 until 100) {
            if (activity.isFinishing) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertTrue(activity.isFinishing)
        assertEquals("SHADOW", (server.store().get("users", "u2")["banned"] as Map<*, *>)["type"])
    }
}
