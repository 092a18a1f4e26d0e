/*
 * Builds SquadActivity against a StubServer set as the "gateway" preference and polls until the
 * rvSquad list's ClickItemsAdapter has rows. It then checks how those rows are grouped. The
 * adapter's items can mix section models with other rows, so only PlayerPositionModel entries are
 * counted. Each one must hold players of a single position, in the order goalkeeper, defender,
 * midfielder, forward.
 */
package etalon.sports.ru.player.presentation.screen.list

import adapter.ClickItemsAdapter
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import model.PlayerPositionModel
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
import sports.position.PlayerPosition
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SquadActivityTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun squadListsTheTeamsPlayersByPosition() {
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("gateway", server.baseUrl())
        val activity = Robolectric.buildActivity(SquadActivity::class.java).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.rvSquad)!!.adapter as ClickItemsAdapter

        // The wait is up to 100 rounds of sleeping 100 ms and draining the main looper, and the
        // first non-empty adapter ends it.
        for (i in 0 until 100) {
            if (adapter.itemCount > 0) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val sections = adapter.items!!.filterIsInstance<PlayerPositionModel>()
        assertEquals(4, sections.size)
        // distinct collapses each section to the positions its players hold, so single() below
        // fails if a section mixes positions or has no players at all.
        val positions = sections.map { section -> section.playerList.map { it.career.player.position }.distinct() }
        assertEquals(
            listOf(PlayerPosition.GOALKEEPER, PlayerPosition.DEFENDER, PlayerPosition.MIDFIELDER, PlayerPosition.FORWARD),
            positions.map { it.single() }
        )
        assertTrue(sections.all { it.playerList.isNotEmpty() })
    }
}
