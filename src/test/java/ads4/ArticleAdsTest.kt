/*
 * Robolectric test that opens an article screen against a stub server with Remote Config values
 * set beforehand. It waits for banner rows in the content list's ad adapter, then checks their
 * types, their positions and the views bound for them. Tear-down resets Remote Config and stops
 * Koin and the stub server, so the next test starts a fresh application graph.
 */
package ads4

import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
import app.ads.nativead.AdsListAdapter
import app.navigation.IntentFactory
import app.remoteconfig.TextElement
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import etalon.sports.ru.news.post.NewsActivity
import etalon.sports.ru.news.post.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.experimental.LazyApplication
import org.x90live.fcbarcelona2018.R
import preferences.PreferencesImpl
import stubserver.StubServer
import ui.ads.AdItemType
import ui.ads.BannerAdItem

@RunWith(RobolectricTestRunner::class)
// A class loader of its own: Ads reads the screens that take no banners from Remote Config once per class loader.
@Config(instrumentedPackages = ["ui.ads"])
// App starts the ads when it is created, so Remote Config is set before that.
@LazyApplication(LazyApplication.LazyLoad.ON)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ArticleAdsTest {

    /**
     * Port 0 lets the stub server pick a free port. Its base URL is stored as the gateway before
     * the activity starts.
     */
    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        // Empty fetched values followed by activation clear what this test set, so they don't
        // reach later tests.
        FirebaseRemoteConfig.getInstance().setFetchedValues(emptyMap())
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        // Stopping the global Koin context lets the next Robolectric application start its own.
        stopKoin()
        server.stop()
    }

    @Test
    fun theArticleShowsItsBannerSlotsAtItsHeadAndAfterItsBody() {
        FirebaseRemoteConfig.getInstance().setFetchedValues(mapOf(TextElement.RETRY_COUNT to "0", TextElement.TITLE to "blog_post"))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val app = RuntimeEnvironment.getApplication()
        PreferencesImpl(app).put("gateway", server.baseUrl())
        // A fixed ANDROID_ID gives the app a known value to read under Robolectric.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        val intent = GlobalContext.get().get<IntentFactory>().getNewsIntent("n1", null)
        val activity = Robolectric.buildActivity(NewsActivity::class.java, intent).setup().get()
        activity.onEnterAnimationComplete()
        val list = activity.requireViewById<RecyclerView>(R.id.rvContent)
        val adapter = list.adapter as AdsListAdapter
        fun rows() = adapter.items.orEmpty()
        idleUntil { rows().any { it is BannerAdItem } }

        // These are the adapter positions of banner rows in list order. rows() reads the adapter's
        // current items on each call.
        val slots = rows().indices.filter { rows()[it] is BannerAdItem }
        // The adaptive banner heads the article; the content banner follows its body, before the comments.
        assertEquals(listOf(AdItemType.ADAPTIVE, AdItemType.CONTENT), slots.map { (rows()[it] as BannerAdItem).type })
        assertEquals(0, slots.first())
        for (position in slots) {
            // Off-screen rows have no view holder, so each slot is scrolled to and the looper is
            // idled until it binds.
            list.scrollToPosition(position)
            idleUntil { list.findViewHolderForAdapterPosition(position) != null }
            // The banner row's item view itself carries the bannerAdView id.
            assertEquals(R.id.bannerAdView, list.findViewHolderForAdapterPosition(position)!!.itemView.id)
        }
    }
}
