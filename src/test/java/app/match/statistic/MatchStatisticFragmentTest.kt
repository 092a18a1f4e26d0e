package app.match.statistic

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
class MatchStatisticFragmentTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun theStatisticsTabShowsBothTeamsNumbersOfTheMatch() {
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("gateway", server.baseUrl())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also {
            it.get().setTheme(R.style.AppTheme)
        }.setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MatchStatisticFragment.newInstance("m1"))
            .commitNow()

        val list = activity.requireViewById<RecyclerView>(R.id.recycler)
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
}
