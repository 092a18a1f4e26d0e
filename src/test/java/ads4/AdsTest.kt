package ads4

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import app.remoteconfig.TextElement
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import etalon.sports.ru.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog
import org.x90live.fcbarcelona2018.R
import preferences.PreferencesImpl
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
// A class loader of its own: Ads reads its depths from Remote Config once per class loader.
@Config(instrumentedPackages = ["ads4"])
// App starts the ads when it is created, so Remote Config is set before that.
@LazyApplication(LazyApplication.LazyLoad.ON)
class AdsTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        FirebaseRemoteConfig.getInstance().setFetchedValues(emptyMap())
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        stopKoin()
        server.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun banners(view: View): Int = (if (view.id == R.id.bannerAdView) 1 else 0) +
        if (view is ViewGroup) (0 until view.childCount).sumOf { banners(view.getChildAt(it)) } else 0

    @Test
    fun theFeedShowsABannerSlotAndTheInterstitialComesAtTheDepthRemoteConfigSets() {
        // Ads from the first session, banners on every screen but the chat list, the interstitial on the second screen.
        FirebaseRemoteConfig.getInstance().setFetchedValues(
            mapOf(TextElement.RETRY_COUNT to "0", TextElement.TITLE to "chats", TextElement.GROUP_NAME to "2")
        )
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val app = RuntimeEnvironment.getApplication()
        PreferencesImpl(app).put("gateway", server.baseUrl())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        fun shown() = ShadowLog.getLogsForTag("InterstitialAd").size

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The news feed comes with its banner; the match list, loaded behind it, is the first screen.
        idleUntil { banners(activity.window.decorView) > 0 && Ads.sessionDepth == 1 }
        assertEquals(1, banners(activity.window.decorView))
        assertEquals(1, Ads.sessionDepth)
        assertEquals(0, shown())

        activity.requireViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.menu_chat
        idleUntil { shown() > 0 }
        assertEquals(2, Ads.sessionDepth)
        assertEquals(1, shown())
    }
}
