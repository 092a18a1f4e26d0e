/*
 * Resolves TopPlayersSource from a Koin graph built from dataModule, getModule() and domainModule,
 * with the gateway pointing at StubServer. The test blocks on getTopPlayers for the team key it
 * passes. The returned items must include a standings page, a last-matches block and a top-players
 * block. No item may be a CacheModel.
 */
package team.stats

import app.di7.dataModule
import app.di7.domainModule
import app.di7.getModule
import app.cache.CacheModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import preferences.PreferencesImpl
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class TeamStatisticsLoaderTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun teamOverviewHoldsStandingsFormAndLeadersFromTheServer() {
        PreferencesImpl(RuntimeEnvironment.getApplication()).put("gateway", server.baseUrl())
        // The gateway is written before the modules load, so the sources they build read the
        // server's address.
        loadKoinModules(listOf(dataModule, getModule(), domainModule))

        val items = getKoin().get<TopPlayersSource>().getTopPlayers("barcelona").blockingGet()

        // The item list is the failure message, so a CacheModel showing up reveals everything that
        // came back.
        assertTrue(items.toString(), items.none { it is CacheModel })
        assertTrue(items.any { it is StandingsPageItem })
        assertTrue(items.any { it is LastMatchesItem })
        assertTrue(items.any { it is TopPlayersItem })
    }
}
