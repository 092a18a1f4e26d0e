package app.dailybonus.ui

import analytics.Analytics
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.remoteconfig.TextElement
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.ads.AdLoader
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.x90live.fcbarcelona2018.R
import preferences.Preferences

@RunWith(RobolectricTestRunner::class)
// A class loader of its own: the session depth and Remote Config's session count live in objects.
@Config(instrumentedPackages = ["app.dailybonus.ui"])
class DailyBonusPopupTest {

    @After
    fun tearDown() {
        AdLoader.setCustomFormatAd(DAILY_BONUS_FORMAT, null)
        FirebaseRemoteConfig.getInstance().setFetchedValues(emptyMap())
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        stopKoin()
    }

    @Test
    fun bonusPopupOpensOnTheFourthScreenOfTheSession() {
        val koin = GlobalContext.get()
        var sessions by koin.get<Preferences>().intPreference("count_sessions", 0)
        sessions = 1
        FirebaseRemoteConfig.getInstance().setFetchedValues(mapOf(TextElement.VERSION_RANGE to "1"))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        AdLoader.setCustomFormatAd(
            DAILY_BONUS_FORMAT, mapOf(
                "JSON" to """[{"day":1,"amount":"Bono 5","sponsorLogo":"","sponsorText":"Apuesta gratis","backgroundColor":"#FF2E7D32",
                "buttonColor":"#FF1565C0","url":"https://bookmaker.example","bookmaker":"Casa"},
                {"day":2,"amount":"Bono 10","sponsorLogo":"","sponsorText":"Apuesta gratis","backgroundColor":"#FF2E7D32",
                "buttonColor":"#FF1565C0","url":"https://bookmaker.example","bookmaker":"Casa"}]"""
            )
        )
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val analytics = koin.get<Analytics>()

        for (screen in listOf("news", "match", "chat")) analytics.screen(mapOf(screen to "list"), activity)
        waitForDialog(500)
        assertNull(ShadowDialog.getLatestDialog())

        analytics.screen(mapOf("team" to "list"), activity)
        waitForDialog(5_000)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals(true, dialog.isShowing)
        assertEquals("Bono 5", dialog.findViewById<TextView>(R.id.title)!!.text.toString())
    }

    private fun waitForDialog(millis: Long) {
        val deadline = System.currentTimeMillis() + millis
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private companion object {
        const val DAILY_BONUS_FORMAT = "12022891"
    }
}
