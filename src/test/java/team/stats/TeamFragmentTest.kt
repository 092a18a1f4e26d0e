/*
 * Shows TeamFragment in a bare FragmentActivity against StubServer and reads its block list row by
 * row. openTeamTab sets the gateway, adds the fragment, and polls until at least three blocks are
 * in the adapter. rows scrolls to each position before yielding its view, because a RecyclerView
 * only binds rows near the screen. The first test checks the form strip, the player pagers and the
 * hidden progress bar. The second follows the full-standing link into StandingsActivity and waits
 * for its table to fill.
 */
package team.stats

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.feed2.await
import app.feed2.rowAt
import etalon.sports.ru.match.StandingsActivity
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
class TeamFragmentTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /** The team tab with its blocks loaded. */
    private fun openTeamTab(): Pair<FragmentActivity, RecyclerView> {
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("gateway", server.baseUrl())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, TeamFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!

        // Up to 100 rounds of 100 ms. The loop stops early once at least three blocks are present;
        // with fewer, the row lookups in the tests come up short.
        for (i in 0 until 100) {
            if ((list.adapter?.itemCount ?: 0) >= 3) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity to list
    }

    /** The blocks from the top down, each scrolled to when it is read. */
    private fun RecyclerView.rows(): Sequence<View> = (0 until adapter!!.itemCount).asSequence().map { rowAt(it) }

    @Test
    fun teamTabShowsStandingsFormAndLeadersFromTheServer() {
        val (activity, list) = openTeamTab()
        // The sequence is lazy, so firstNotNullOfOrNull stops scrolling at the first row that
        // contains the form layout.
        val form = list.rows().firstNotNullOfOrNull { it.findViewById<LinearLayout>(R.id.layoutMatches) }
        assertTrue(form != null && form.childCount > 0)
        // Each pager's page count and the names on its pages, read while its block is on screen.
        val pagers = list.rows().mapNotNull { it.findViewById<ViewPager>(R.id.pager) }
            .map { p -> (p.adapter?.count ?: 0) to (0 until p.childCount).mapNotNull { p.getChildAt(it).findViewById<TextView>(R.id.txtName)?.text?.toString() } }.toList()
        // At least two pagers are needed, and each must report pages. childCount counts only the
        // pages the pager has attached, so the names cover the pages that were created, not every
        // page.
        assertTrue(pagers.size >= 2 && pagers.all { it.first > 0 })
        // The top scorer's page names him once: first name, then last name.
        val names = pagers.flatMap { it.second }
        // The list of collected names is the failure message, so a missing name shows what was
        // found instead.
        assertTrue(names.toString(), "Dario Dunmore" in names)
        // The progress view must be GONE once the blocks have loaded.
        assertTrue(activity.findViewById<View>(R.id.progress)!!.visibility == View.GONE)
    }

    @Test
    fun theFullStandingLinkOpensTheSeasonsTable() {
        val (activity, list) = openTeamTab()
        // Clicks the link in the first row that has it. firstNotNullOf throws if no row has it.
        list.rows().firstNotNullOf { it.findViewById<View>(R.id.seeFullStanding) }.performClick()

        // Robolectric records the started intent instead of launching it, so the test builds
        // StandingsActivity itself from that intent.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(StandingsActivity::class.java.name, started.component?.className)
        val table = Robolectric.buildActivity(StandingsActivity::class.java, started).setup().get()
            .requireViewById<RecyclerView>(R.id.standings_list)
        await { (table.adapter?.itemCount ?: 0) > 0 }
        // The season table from the server is expected to give exactly four rows.
        assertEquals(4, table.adapter!!.itemCount)
    }
}
