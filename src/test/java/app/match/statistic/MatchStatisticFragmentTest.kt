package app.match.statistic

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.feed2.await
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

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /** m1's statistics tab. */
    private fun openStatistics(): RecyclerView {
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("gateway", server.baseUrl())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also {
            it.get().setTheme(R.style.AppTheme)
        }.setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MatchStatisticFragment.newInstance("m1"))
            .commitNow()
        return activity.requireViewById(R.id.recycler)
    }

    @Test
    fun theStatisticsTabShowsBothTeamsNumbersOfTheMatch() {
        val list = openStatistics()
        val items = { (list.adapter as StatisticAdapter).items.orEmpty() }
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
        assertEquals(9 to 8, shots.homeValue to shots.guestValue)
        assertTrue(items().filterIsInstance<MatchStatisticModel>().last().isLast)
    }

    @Test
    fun aHighlightedRowShowsTheHomeTeamsNumberOnTheHomeSide() {
        val list = openStatistics()
        val shots = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.statisticLineView) != null } }
        await { shots() != null }

        // m1's shots: 9 for the home side (first), 8 for the away side.
        val values = (shots() as ViewGroup).let { row -> (0 until row.childCount).map { row.getChildAt(it) } }
            .filterIsInstance<TextView>().drop(1).map { it.text.toString() }
        assertEquals(listOf("9", "8"), values)
    }
}
