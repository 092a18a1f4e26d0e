/*
 * Drives the match list screen under Robolectric against a StubServer, either as a lone
 * MatchListFragment in a bare FragmentActivity or through MainActivity's bottom navigation. Each
 * test first points the "gateway" preference at a server, opens the screen, then polls the
 * RecyclerView's adapter until MatchModel2 rows appear. Koin is stopped and the server stopped
 * after every test, so the next test starts with a fresh injector and server. The live-match test
 * starts a second TLS server with a SocketRelay on it and closes both in its finally block, even
 * when an assertion fails.
 */
package app.match.list

import android.app.NotificationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.feed2.await
import app.peltavio.MatchModel2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import di2.coreModule
import etalon.sports.ru.main.MainActivity
import etalon.sports.ru.match.item.subscribers
import matchstatus.MatchStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.ConscryptMode
import org.x90live.fcbarcelona2018.R
import preferences.PreferencesImpl
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MatchListFragmentTest {

    /**
     * JUnit creates a new instance for each test, so every test gets its own server.
     */
    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        // Clears the global Koin context this test filled, so the next test's loadKoinModules does
        // not meet definitions left from this one.
        stopKoin()
        server.stop()
    }

    /** The Matches tab's fragment on its own, with the mappers MainActivity loads for its tabs. */
    private fun openMatchList(gateway: StubServer = server): ActivityController<FragmentActivity> {
        // Stored before the activity and fragment exist, so the value is already in place when
        // their dependencies are created.
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("gateway", gateway.baseUrl())
        loadKoinModules(coreModule)
        return Robolectric.buildActivity(FragmentActivity::class.java).also {
            // The theme is set before setup() so the fragment's Material views inflate against
            // AppTheme.
            it.get().setTheme(R.style.AppTheme)
        }.setup().also {
            // commitNow adds the fragment at once, so its views can be looked up as soon as this
            // returns.
            it.get().supportFragmentManager.beginTransaction().add(android.R.id.content, MatchListFragment()).commitNow()
        }
    }

    @Test
    fun theMatchesTabListsTheTeamsSeasonMatchesByDate() {
        val activity = openMatchList().get()
        val list = activity.requireViewById<RecyclerView>(R.id.rvMatch)
        // A lambda, so each call reads the adapter's current items; orEmpty covers a list that is
        // still null and filterIsInstance drops rows of other types.
        val matches = { (list.adapter as MatchListAdapter).items.orEmpty().filterIsInstance<MatchModel2>() }
        // Waits up to about 10 seconds, 100 rounds of 100 ms, idling the main looper each round so
        // posted results reach the adapter.
        for (i in 0 until 100) {
            if (matches().isNotEmpty()) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val shown = matches()
        assertTrue(shown.isNotEmpty())
        assertTrue(shown.all { it.home?.team?.id == "barcelona" || it.away?.team?.id == "barcelona" })
        // A list equals its copy sorted by scheduledAt only when it is already in ascending date
        // order.
        assertEquals(shown.sortedBy { it.scheduledAt }, shown)
        // The season picker holds the team's seasons and a chip per tournament follows "all".
        assertTrue(activity.requireViewById<android.widget.Spinner>(R.id.spinnerSeason).count > 0)
        assertTrue(activity.requireViewById<com.google.android.material.chip.ChipGroup>(R.id.seasonGroup).childCount > 1)
        assertEquals(View.VISIBLE, list.visibility)
    }

    /** The program's start, then a tap on the Matches tab. */
    private fun openMatchesTab(gateway: StubServer = server): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        PreferencesImpl(app).put("gateway", gateway.baseUrl())
        // Gives the device a fixed ANDROID_ID before MainActivity starts.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        return Robolectric.buildActivity(MainActivity::class.java).setup().also {
            it.get().requireViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.menu_matches
            // After the navigation switch, the Matches tab's list is inflated later, so this waits
            // until rvMatch exists.
            await { it.get().findViewById<RecyclerView>(R.id.rvMatch) != null }
        }
    }

    private fun matches(activity: android.app.Activity) =
        (activity.requireViewById<RecyclerView>(R.id.rvMatch).adapter as MatchListAdapter).items.orEmpty()
            .filterIsInstance<MatchModel2>()

    @Test
    fun withNotificationsOffTheMatchesTabShowsASeasonWithNoMatchAhead() {
        // The tab asks for notifications above the next match; the stand-in's season has no live or upcoming one.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
            .setNotificationsEnabled(false)
        // Notifications are switched off before the activity opens, so the tab sees them off from
        // its first load.
        val activity = openMatchesTab().get()

        await { matches(activity).isNotEmpty() }
        // Neither LIVE nor NEXT may appear: the season shown must contain no match ahead.
        assertTrue(matches(activity).none { it.status == MatchStatus.LIVE || it.status == MatchStatus.NEXT })
    }

    @Test
    fun eachSeasonOfThePickerListsItsOwnMatches() {
        val activity = openMatchesTab().get()
        val ids = { matches(activity).map { it.id } }
        val chips = activity.requireViewById<ChipGroup>(R.id.seasonGroup)
        // More than one chip means the "all" chip plus at least one tournament chip, so the season
        // data has loaded before the ids are read.
        await { chips.childCount > 1 }

        // 2024/25 comes first: its matches once each, under "all" and under its league's chip.
        assertEquals(listOf("m1", "m3", "m5"), ids())
        (chips.getChildAt(1) as Chip).performClick()
        // Getting the same three ids under the league's chip means every match of this season
        // belongs to that tournament.
        assertEquals(listOf("m1", "m3", "m5"), ids())
        activity.requireViewById<Spinner>(R.id.spinnerSeason).setSelection(1)
        // Picking the second season reloads in the background, so the assertion waits until only
        // m7 is listed.
        await { ids() == listOf("m7") }
    }

    @Test
    fun aGoalInALiveMatchReachesItsRow() {
        val live = StubServer.startTls(0, "api-gateway.example")
        val relay = app.chat.SocketRelay(live, "api-gateway.example")
        try {
            // m5 is under way.
            live.store().get("matches", "m5").putAll(mapOf("status" to "live", "scheduledAtStamp" to System.currentTimeMillis() / 1000 - 600))
            val screen = openMatchList(live)
            val m5 = { matches(screen.get()).singleOrNull { it.id == "m5" } }
            await { m5() != null }
            // Live updates follow the shown matches from the tab's return to the front.
            screen.pause().resume()
            await { subscribers(live) > 0 }

            // A score_change for the home side in period 2 at minute 61, which should move home
            // from 0 to 1.
            live.store().addMatchEvent("m5", mutableMapOf(
                "type" to "score_change",
                "value" to mutableMapOf<String, Any>("__typename" to "statScoreChange", "period" to 2, "matchTime" to 61, "team" to "home"),
            ))
            await { m5()!!.home?.score == 1 }
            // Both sides are checked, so a goal credited to the wrong side fails the test.
            assertEquals(1 to 0, m5()!!.home?.score to m5()!!.away?.score)
        } finally {
            relay.close()
            live.stop()
        }
    }
}
