/*
 * Fetches GetPlayerByIdQuery for p4 from StubServer with the app's Apollo client. The answer goes
 * through PlayerMapper.mapProfile and then the PlayerMapper2 built by Koin. The Koin application
 * here is standalone and built from serviceModule alone, not started globally. The assertions
 * cover the names, the position, the season totals, the career stats, the single career entry and
 * the avatar url.
 */
package player.mapper

import app.comments2.GetPlayerByIdQuery
import app.di2.serviceModule
import app.gateway.GraphqlClientFactory
import com.apollographql.apollo.rx2.Rx2Apollo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import preferences.PreferencesImpl
import sports.position.PlayerPosition
import stubserver.StubServer

/** A player as the stand-in server answers GetPlayerById, through the player entity and the model the player screen shows. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PlayerMappersTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun playerShowsProfileTotalsSeasonsAndCareer() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferencesImpl(app).apply { put("gateway", server.baseUrl()) }
        // blockingFirst waits for the first Rx emission. data!! fails the test if that response
        // has no data.
        val data = Rx2Apollo.from(GraphqlClientFactory.createClient(app, prefs).query(GetPlayerByIdQuery("p4"))).blockingFirst().data!!
        // The model mappers as the app's player module joins them.
        val toModel = koinApplication { modules(serviceModule) }.koin.get<PlayerMapper2>()

        // mapProfile turns the query's player into the entity, and mapNonNull turns the entity
        // into the screen model.
        val player = toModel.mapNonNull(PlayerMapper().mapProfile(data.player!!))

        assertEquals("Dario" to "Dunmore", player.firstName to player.lastName)
        assertEquals(PlayerPosition.FORWARD, player.position)
        // The totals are expected to show three matches and three goals. careerStat must hold
        // exactly one entry, with those three goals.
        assertEquals(3 to 3, player.stat.matchesPlayed to player.stat.goalsScored)
        assertEquals(listOf(3), player.careerStat.map { it.goalsScored })
        // single() fails unless exactly one career is present, and that career must be marked
        // active with the value 1.
        assertEquals(1, player.careers.single()!!.active)
        assertEquals("https://img.example/p4.png", player.avatar!!.url)
    }
}
