/*
 * Tests the main screen against a stub server. The first test checks the tab order, the server's
 * first news story and the profile badge for a signed-in user. The second opens a deep link with
 * no path while Remote Config lists four tabs and no profile tab. The third checks that recreating
 * the screen does not change how many times a live score is forwarded to the match list. Each test
 * stores the gateway and a fixed ANDROID_ID before building MainActivity. tearDown resets Remote
 * Config, stops Koin and stops the server.
 */
package etalon.sports.ru.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.match.events.MatchScoreEvent
import app.matchevent.MatchListScoreEvent
import app.remoteconfig.TextElement
import app.ui.EventBus
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class MainActivityTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        FirebaseRemoteConfig.getInstance().setFetchedValues(emptyMap())
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        stopKoin()
        server.stop()
    }

    @Test
    fun theMainScreenShowsItsFiveTabsTheServersNewsFirstAndTheProfileBadge() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = PreferencesImpl(context)
        preferences.put("gateway", server.baseUrl())
        // Each test puts a fixed device id in secure settings before MainActivity is built.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device")
        // Signed in as u1, who has one notification not yet watched.
        context.getSharedPreferences(context.getString(R.string.preferences_name), Context.MODE_PRIVATE).edit()
            .putString("user", "{\"id\":\"u1\",\"name\":\"Mira\",\"roles\":[]}").commit()
        // The user id is also stored through PreferencesImpl, alongside the user JSON written to
        // the named shared preferences above.
        preferences.put("user_id", "u1")

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navigation = activity.requireViewById<BottomNavigationView>(R.id.navigation)
        val shown = { texts(activity.window.decorView) }
        // Up to 200 rounds of 100 ms, about 20 s. Once both the story and the badge are present,
        // return@repeat skips the idle and the sleep in every remaining round, so the loop ends
        // almost at once.
        repeat(200) {
            if ("Harbor City edge Riverside in late thriller" in shown() && navigation.getBadge(R.id.menu_user) != null) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }

        // Exact order of the default five tabs.
        assertEquals(listOf(R.id.menu_news, R.id.menu_matches, R.id.menu_chat, R.id.menu_team, R.id.menu_user),
            (0 until navigation.menu.size()).map { navigation.menu.getItem(it).itemId })
        assertTrue(shown().toString(), "Harbor City edge Riverside in late thriller" in shown())
        // The badge shows 1 for u1's single unwatched notification, and is null if no badge was
        // set.
        assertEquals(1, navigation.getBadge(R.id.menu_user)?.number)
    }

    @Test
    fun aDeepLinkWithNoPathOpensTheMainScreenAndReachesItAgainWhenTheRemoteTabsHaveNoProfileTab() {
        // The comma-separated tab list under this key drops the profile tab, so the navigation
        // must show only the four named tabs.
        FirebaseRemoteConfig.getInstance().setFetchedValues(mapOf(TextElement.APP_NAME to "news_list,match_list,chat,team"))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val context = RuntimeEnvironment.getApplication()
        PreferencesImpl(context).put("gateway", server.baseUrl())
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device")
        val link = Intent(context, MainActivity::class.java).setData(Uri.parse("https://club.example"))

        val screen = Robolectric.buildActivity(MainActivity::class.java, link).setup()
        // Delivers the same link again to the running activity, as when the link is opened a
        // second time.
        screen.newIntent(Intent(link))
        shadowOf(Looper.getMainLooper()).idle()

        val navigation = screen.get().requireViewById<BottomNavigationView>(R.id.navigation)
        assertEquals(listOf(R.id.menu_news, R.id.menu_matches, R.id.menu_chat, R.id.menu_team),
            (0 until navigation.menu.size()).map { navigation.menu.getItem(it).itemId })
        // Neither the first delivery nor the second may close the screen.
        assertFalse(screen.get().isFinishing)
    }

    @Test
    fun aLiveScoreReachesTheMatchListAsOftenAfterTheMainScreenIsRecreatedAsBefore() {
        val context = RuntimeEnvironment.getApplication()
        PreferencesImpl(context).put("gateway", server.baseUrl())
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device")
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val forMatchList = mutableListOf<Any>()
        // Collects only MatchListScoreEvent. Posting a MatchScoreEvent adds to this list only if
        // the screen forwards it.
        val watching = EventBus.getEvents().filter { it is MatchListScoreEvent }.subscribe { forMatchList.add(it) }
        EventBus.post(MatchScoreEvent("m1", 1, 0))
        // Number of forwards made by one live screen. If the destroyed instance kept forwarding
        // after recreate, the second count would be higher.
        val before = forMatchList.size

        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // Cleared so that only the post after recreation is counted.
        forMatchList.clear()
        EventBus.post(MatchScoreEvent("m1", 2, 0))
        // Disposed before asserting, because EventBus is shared and the subscription would
        // otherwise outlive the test.
        watching.dispose()

        assertEquals(before, forMatchList.size)
    }

    /**
     * Walks the view tree depth-first. Any view that is not VISIBLE drops its whole subtree,
     * TextViews contribute their text, and other leaf views contribute nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
