package app.match.list

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.peltavio.MatchModel2
import di2.coreModule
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
import org.robolectric.annotation.ConscryptMode
import org.x90live.fcbarcelona2018.R
import preferences.PreferencesImpl
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MatchListFragmentTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun theMatchesTabListsTheTeamsSeasonMatchesByDate() {
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("gateway", server.baseUrl())
        // The mappers MainActivity loads for its tabs.
        loadKoinModules(coreModule)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also {
            it.get().setTheme(R.style.AppTheme)
        }.setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MatchListFragment())
            .commitNow()

        val list = activity.requireViewById<RecyclerView>(R.id.rvMatch)
        val matches = { (list.adapter as MatchListAdapter).items.orEmpty().filterIsInstance<MatchModel2>() }
        for (i in 0 until 100) {
            if (matches().isNotEmpty()) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val shown = matches()
        assertTrue(shown.isNotEmpty())
        assertTrue(shown.all { it.home?.team?.id == "barcelona" || it.away?.team?.id == "barcelona" })
        assertEquals(shown.sortedBy { it.scheduledAt }, shown)
        // The season picker holds the team's seasons and a chip per tournament follows "all".
        assertTrue(activity.requireViewById<android.widget.Spinner>(R.id.spinnerSeason).count > 0)
        assertTrue(activity.requireViewById<com.google.android.material.chip.ChipGroup>(R.id.seasonGroup).childCount > 1)
        assertEquals(View.VISIBLE, list.visibility)
    }
}
