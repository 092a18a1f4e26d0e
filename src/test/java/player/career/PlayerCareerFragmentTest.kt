/*
 * Loads player p3 from StubServer through the Koin-provided PlayerRepository. It then shows
 * PlayerCareerFragment for that player in a bare FragmentActivity and checks the rows its
 * MainItemsAdapter ends up with. The gateway preference must point at the server before the Koin
 * modules are loaded and the repository is asked. stopKoin in tearDown keeps one test's graph out
 * of the next. The rows are expected to open with a season date, include a tournament line
 * carrying the player's goals and assists, and close with a total.
 */
package player.career

import adapter.MainItemsAdapter
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.comments2.LoadState
import app.di2.databaseModule
import app.di2.serviceModule
import app.di2.viewModelModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.SeasonDateModel
import model.SeasonTotalModel
import model.SeasonTournamentModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.x90live.fcbarcelona2018.R
import player.data.PlayerRepository
import preferences.PreferencesImpl
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PlayerCareerFragmentTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun careerTabListsThePlayersSeasonsByTeam() {
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("gateway", server.baseUrl())
        loadKoinModules(listOf(databaseModule, serviceModule, viewModelModule))
        // The repository's flow can emit LOADING states first. first skips them and takes the next
        // state, whose data must be present or data!! fails the test.
        val player = runBlocking {
            getKoin().get<PlayerRepository>().getPlayerById("p3").first { it.status != LoadState.LOADING }
        }.data!!

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PlayerCareerFragment.newInstance(player)).commitNow()
        val adapter = activity.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as MainItemsAdapter
        // The fragment loads asynchronously. Each round sleeps 100 ms and then idles the main
        // looper so posted results reach the adapter. After 50 rounds, about five seconds, the
        // loop gives up and the assertions fail.
        for (i in 0 until 50) {
            if (adapter.itemCount > 0) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // items!! fails the test if the adapter never received a list within the polling window.
        val rows = adapter.items!!
        assertEquals("24/25", (rows.first() as SeasonDateModel).seasonDate)
        assertTrue(rows.any { it is SeasonTournamentModel && it.goalsScored == 1 && it.assists == 2 })
        assertTrue(rows.last() is SeasonTotalModel)
    }
}
