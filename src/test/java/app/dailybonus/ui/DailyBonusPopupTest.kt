/*
 * Runs the main activity under Robolectric against the stub server to check the daily bonus popup.
 * Remote Config values and the custom-format ad payload are set in-process. One test expects the
 * popup only on the fourth screen of the session, showing the first bonus's amount. The other
 * loads the bonus list directly and expects an amount without digits to survive. `tearDown` clears
 * the ad payload and Remote Config values, then stops Koin and the server.
 */
package app.dailybonus.ui

import ads4.Ads
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import app.bonus.daily.DailyBonusContract
import app.remoteconfig.TextElement
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.ads.AdLoader
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import etalon.sports.ru.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.x90live.fcbarcelona2018.R
import preferences.PreferencesImpl
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
// A class loader of its own: the session depth and Remote Config's session count live in objects.
@Config(instrumentedPackages = ["app.dailybonus.ui"])
class DailyBonusPopupTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        // These are process-wide instances, reset so that later tests start from empty values.
        AdLoader.setCustomFormatAd(DAILY_BONUS_FORMAT, null)
        FirebaseRemoteConfig.getInstance().setFetchedValues(emptyMap())
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        stopKoin()
        server.stop()
    }

    @Test
    fun bonusPopupOpensOnTheFourthScreenOfTheSession() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = PreferencesImpl(app)
        // The gateway preference is what points the app at the stub server here.
        preferences.put("gateway", server.baseUrl())
        // Delegated property: assigning it writes "count_sessions" to preferences.
        var sessions by preferences.intPreference("count_sessions", 0)
        sessions = 1
        // A fixed device id for the app's requests.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        FirebaseRemoteConfig.getInstance().setFetchedValues(mapOf(TextElement.VERSION_RANGE to "1"))
        // The fetched value becomes active only after `fetchAndActivate`.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        // The payload holds two bonus days. The dialog title is later expected to show day 1's
        // "Bono 5".
        AdLoader.setCustomFormatAd(
            DAILY_BONUS_FORMAT, mapOf(
                "JSON" to """[{"day":1,"amount":"Bono 5","sponsorLogo":"","sponsorText":"Apuesta gratis","backgroundColor":"#FF2E7D32",
                "buttonColor":"#FF1565C0","url":"https://bookmaker.example","bookmaker":"Casa"},
                {"day":2,"amount":"Bono 10","sponsorLogo":"","sponsorText":"Apuesta gratis","backgroundColor":"#FF2E7D32",
                "buttonColor":"#FF1565C0","url":"https://bookmaker.example","bookmaker":"Casa"}]"""
            )
        )
        // `setup()` runs the activity through creation, start and resume.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navigation = activity.requireViewById<BottomNavigationView>(R.id.navigation)
        // The match list, loaded behind the news, is the first screen; then the user moves between tabs.
        waitFor(20_000) { Ads.sessionDepth == 1 }
        // Two tab switches move the depth from 1 to 3. After each, the dialog gets up to 500 ms to
        // wrongly appear.
        for (tab in listOf(R.id.menu_chat, R.id.menu_matches)) {
            navigation.selectedItemId = tab
            waitFor(500) { ShadowDialog.getLatestDialog() != null }
        }
        assertEquals(3, Ads.sessionDepth)
        // No popup before the fourth screen.
        assertNull(ShadowDialog.getLatestDialog())

        // The fourth screen of the session.
        navigation.selectedItemId = R.id.menu_chat
        waitFor(5_000) { ShadowDialog.getLatestDialog() != null }
        assertEquals(4, Ads.sessionDepth)
        // The popup is expected as a `MaterialDialog`; any other dialog type fails the cast.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals(true, dialog.isShowing)
        assertEquals("Bono 5", dialog.findViewById<TextView>(R.id.title)!!.text.toString())
    }

    @Test
    fun aBonusWhoseAmountHoldsNoNumberStillLoads() {
        // No activity this time, just the session count, config value and payload the bonus load
        // reads.
        var sessions by PreferencesImpl(RuntimeEnvironment.getApplication()).intPreference("count_sessions", 0)
        sessions = 1
        FirebaseRemoteConfig.getInstance().setFetchedValues(mapOf(TextElement.VERSION_RANGE to "1"))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        AdLoader.setCustomFormatAd(DAILY_BONUS_FORMAT, mapOf("JSON" to """[{"day":1,"amount":"Apuesta gratis","url":"https://bookmaker.example"}]"""))

        var outcome: Any? = null
        // An error is stored as the outcome as well, so a failure shows in the assertion instead
        // of as a timeout.
        GlobalContext.get().get<DailyBonusContract>().getBonusesModel()
            .subscribe({ page -> outcome = page.bonuses.map { it.amount } }, { outcome = it })
        waitFor(5_000) { outcome != null }
        // An amount with no number is kept as the whole text.
        assertEquals(listOf("Apuesta gratis"), outcome)
    }

    /**
     * Sleeps, then idles the main looper, until the condition holds or the time runs out. A
     * timeout returns quietly.
     */
    private fun waitFor(millis: Long, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private companion object {
        /**
         * The key under which the fake ad payload is registered and later cleared.
         */
        const val DAILY_BONUS_FORMAT = "12022891"
    }
}
