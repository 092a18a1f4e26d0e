/*
 * Points the gateway at a stub server and loads the squad database, service and view model modules
 * into Koin. It checks that the squad view model leaves LOADING with a non-empty list in which
 * each player has a position and a last name.
 */
package app.squad

import android.os.Looper
import app.comments2.LoadState
import app.di2.databaseModule
import app.di2.serviceModule
import app.di2.viewModelModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import preferences.PreferencesImpl
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SquadViewModelTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun squadArrivesFromTheServerWithPlayersAndPositions() {
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("gateway", server.baseUrl())
        loadKoinModules(listOf(databaseModule, serviceModule, viewModelModule))

        val viewModel = getKoin().get<SquadViewModel>()
        // Up to 100 rounds of 100 ms while draining the main looper, ending at the first status
        // other than LOADING, which may be an error.
        for (i in 0 until 100) {
            if (viewModel.state.value.status != LoadState.LOADING) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val state = viewModel.state.value
        // The error's text is the assert message, so a failed load shows its cause.
        assertEquals(state.error?.toString(), LoadState.SUCCESS, state.status)
        val players = state.data.orEmpty()
        assertTrue(players.isNotEmpty())
        // Checks each player's position and last name, not just that the list is non-empty.
        assertTrue(players.all { it.career.player.position != null && !it.career.player.lastName.isNullOrEmpty() })
    }
}
