package ads4

import android.app.Activity
import android.app.Application
import android.os.Looper
import analytics.analyticsModule
import app.remoteconfig.TextElement
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import di5.appModule
import java.lang.ref.WeakReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import preferences.Preferences

@RunWith(RobolectricTestRunner::class)
// A class loader of its own: Ads reads its depths from Remote Config once per class loader.
@Config(application = Application::class, instrumentedPackages = ["ads4"])
class AdsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun interstitialShowsAtTheSessionDepthRemoteConfigNames() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseRemoteConfig.getInstance().setFetchedValues(mapOf(TextElement.GROUP_NAME to "2"))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val koin = startKoin { androidContext(app); modules(appModule, analyticsModule) }.koin
        val preferences = koin.get<Preferences>()
        Ads.init(app, koin.get(), koin.get(), koin.get(), preferences)
        // A loaded interstitial stamps the session time.
        idleUntil { preferences.getLong("timeout_session", 0) != 0L }
        Thread.sleep(100)
        val activity = WeakReference<Activity>(Robolectric.buildActivity(Activity::class.java).setup().get())
        fun shown() = ShadowLog.getLogsForTag("InterstitialAd").size

        assertEquals(1, Ads.incrementSessionDepth(mapOf("news" to "main"), false))
        Ads.showInterstitialIfReady(activity)
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, shown())

        assertEquals(2, Ads.incrementSessionDepth(mapOf("news" to "all"), false))
        Ads.showInterstitialIfReady(activity)
        idleUntil { shown() > 0 }
        assertEquals(1, shown())
        assertEquals(1, Ads.impressionCount)
    }
}
