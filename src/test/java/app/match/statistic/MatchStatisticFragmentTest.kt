/*
 * Opens MatchStatisticFragment for one match in a bare FragmentActivity with the gateway
 * preference pointed at a StubServer, waits for StatisticAdapter to receive rows, and checks both
 * the row models and the views bound from them. The first test reads the models only. The second
 * scrolls to each row, waits for its view holder and reads the TextViews and ProgressBar inside
 * it, so it also covers which side each value is bound to.
 */
package app.match.statistic

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.feed2.await
import java.time.Duration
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
class MatchStatisticFragmentTest {

    /**
     * A new server for each test instance, stopped in tearDown along with Koin.
     */
    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /** The match's statistics tab. */
    private fun openStatistics(id: String = "m1"): RecyclerView {
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("gateway", server.baseUrl())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also {
            it.get().setTheme(R.style.AppTheme)
        }.setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MatchStatisticFragment.newInstance(id))
            .commitNow()
        // The list is looked up in the activity, which works because commitNow has already
        // attached the fragment's views.
        return activity.requireViewById(R.id.recycler)
    }

    @Test
    fun theStatisticsTabShowsBothTeamsNumbersOfTheMatch() {
        val list = openStatistics()
        val items = { (list.adapter as StatisticAdapter).items.orEmpty() }
        // Up to 100 rounds of 100 ms with the main looper idled each round, until the adapter has
        // rows.
        for (i in 0 until 100) {
            if (items().isNotEmpty()) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Possession first, then the three highlighted rows and the bar rows; m1 is 5 + 4 shots
        // against 4 + 4.
        val possession = items().filterIsInstance<MatchStatisticPossessionModel>().single()
        assertEquals(50, possession.possessionHome)
        val shots = items().filterIsInstance<MatchStatisticImportantModel>().first()
        // The first important row is shots: home 5 + 4 = 9 against away 4 + 4 = 8.
        assertEquals(9 to 8, shots.homeValue to shots.guestValue)
        // Only the final MatchStatisticModel is checked for the isLast flag.
        assertTrue(items().filterIsInstance<MatchStatisticModel>().last().isLast)
    }

    @Test
    fun eachRowShowsTheHomeTeamsNumberOnTheHomeSide() {
        val list = openStatistics("m3")
        val items = { (list.adapter as StatisticAdapter).items.orEmpty() }
        await { items().isNotEmpty() }
        // Finds the first item pick accepts, scrolls it into view, waits until RecyclerView has a
        // holder at that position and returns the row's direct child views in layout order.
        val row = { pick: (Any) -> Boolean ->
            val position = items().indexOfFirst(pick)
            list.scrollToPosition(position)
            await { list.findViewHolderForAdapterPosition(position) != null }
            (list.findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup).let { r -> (0 until r.childCount).map { r.getChildAt(it) } }
        }
        // Skips the row's first TextView and keeps the text of the rest in child order, home value
        // first.
        val numbers = { views: List<View> -> views.filterIsInstance<TextView>().drop(1).map { it.text.toString() } }

        // m3's shots: 7 for the home side (first), 10 for the away side; its fouls 14 to 9.
        assertEquals(listOf("7", "10"), numbers(row { it is MatchStatisticImportantModel }))
        assertEquals(listOf("14", "9"), numbers(row { it is MatchStatisticModel }))
        // The bar beside the home crest fills with the home share of possession, 58 %.
        val possession = row { it is MatchStatisticPossessionModel }
        // Idling the looper for a second lets delayed work on the bar finish before its progress
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The first ProgressBar in the row is the one beside the home crest.
        assertEquals(58, possession.filterIsInstance<ProgressBar>().first().progress)
    }
}
