/*
 * Hosts LineupFragment for match m1 in a plain FragmentActivity themed with AppTheme, then waits
 * for its MatchEventsAdapter to fill from the StubServer. It checks both of the fragment's views.
 * The formation view must hold one MatchFormationModel per side and formation rows that have
 * players. Tapping listButton must replace the items with MatchLineupModel rows and leave no
 * formation models.
 */
package lineup

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.annotation.ConscryptMode
import org.x90live.fcbarcelona2018.R
import preferences.PreferencesImpl
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LineupFragmentTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun theLineupsTabShowsBothTeamsFormationsAndSwitchesToTheList() {
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("gateway", server.baseUrl())
        // setTheme runs inside also, on the built but not yet created activity, so the theme is in
        // place before setup creates and inflates anything.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also {
            it.get().setTheme(R.style.AppTheme)
        }.setup().get()
        // commitNow attaches the fragment and creates its view at once, so lineupList can be
        // looked up on the next line.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, LineupFragment.newInstance("m1"))
            .commitNow()

        val list = activity.requireViewById<RecyclerView>(R.id.lineupList)
        // The items are read again on every call, because the adapter's contents change when data
        // arrives and again when the view switches.
        val items = { (list.adapter as MatchEventsAdapter).items.orEmpty() }
        for (i in 0 until 100) {
            if (items().isNotEmpty()) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // m1: both sides play 4-4-2 with four starters each.
        val formations = items().filterIsInstance<MatchFormationModel>()
        assertEquals(listOf("4-4-2", "4-4-2"), formations.map { it.formation })
        assertTrue(items().filterIsInstance<MatchFormationItemModel>().any { !it.playerList.isNullOrEmpty() })

        // The list tab lists each team's players under its name; m1's sides have no bench, which is an empty one.
        activity.requireViewById<android.view.View>(R.id.listButton).performClick()
        // The test drains the main looper only once after the click, so the switch to the list
        // must not wait on another server request.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(items().none { it is MatchFormationModel })
        // The exact row count pins the list layout, so adding or removing header or bench rows
        // changes it.
        assertEquals(8, items().filterIsInstance<MatchLineupModel>().size)
    }
}
