/*
 * Queries MatchSummary from a StubServer through the app's GraphQL client and maps the answer with
 * a MatchDetailMapper built by hand from its converters, then checks a finished and a not-started
 * match. summary writes the server's URL into the gateway preference before creating the client,
 * blocks on the first response and maps the main-match fragment of its statMatch.
 */
package app.mapping4

import api.graphql.WidgetType
import app.comments2.MatchSummaryQuery
import app.gateway.GraphqlClientFactory
import app.mapping.AltNameMapper
import app.mapping.BettingMapper
import app.mapping.FormResultMapper
import app.mapping.NameMapper
import app.mapping.ScoreMapper
import app.mapping.StatsMapper
import app.mapping.TeamEntityMapper
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.Rx2Apollo
import match.event.EventScoreChangeEntity
import matchstatus.MatchStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import preferences.PreferencesImpl
import stubserver.StubServer

/** A match summary as the stand-in server answers MatchSummary, through the summary mappers, as the summary tab shows it. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MatchSummaryMappersTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * One Repository instance is shared: MatchDetailMapper gets it directly and also through
     * SideTeamConverter and SideMatchMapper.
     */
    private val sides = Repository(MatchConverter(AltNameMapper(), NameMapper(), FormResultMapper()))
    private val players = TeamInfoMapper(SimpleRefConverter(), TeamCareerConverter(TeamInfoConverter()))
    /**
     * The mapper graph is built directly rather than taken from Koin.
     */
    private val toEntity = MatchDetailMapper(
        SideTeamConverter(sides), sides, SideMatchMapper(sides), BettingMapper(TeamEntityMapper(ScoreMapper()), StatsMapper()),
        PersonMapper(), StatsConverter(), CoachMapper(), EventValueConverter(PlayerEventConverter(players)),
    )

    private fun summary(matchId: String) = run {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferencesImpl(app).apply { put("gateway", server.baseUrl()) }
        val query = MatchSummaryQuery(matchId = Input.fromNullable(matchId), chatId = "matchday", seasonId = "s1", linkType = WidgetType.MATCH_PAGE)
        // blockingFirst waits for the first response; data!! and statMatch!! throw if the server
        // answers without data for the match.
        val data = Rx2Apollo.from(GraphqlClientFactory.createClient(app, prefs).query(query)).blockingFirst().data!!
        toEntity.mapNonNull(data.statMatch!!.fragments.matchSummaryMainMatch)
    }

    @Test
    fun finishedMatchShowsResultScoresGoalsAndVenue() {
        val match = summary("m1")

        assertEquals("m1", match.id)
        assertEquals(MatchStatus.RESULT, match.status)
        assertEquals("Harbor City FC Stadium", match.venue!!.name)
        // Compared as a pair: 2 for home, 1 for away.
        assertEquals(2 to 1, match.home!!.score to match.away!!.score)
        // Only score-change events count as goals; as? skips every other event kind.
        val goals = match.events.orEmpty().mapNotNull { it.value as? EventScoreChangeEntity }
        // Goal minutes in the order the events come.
        assertEquals(listOf(10, 21, 30), goals.map { it.matchTime })
        assertTrue(goals.first().goalScorer!!.lastName.isNotEmpty())
        // The home odds of the first betting entry.
        assertEquals(2.1f, match.bettingOdds!!.first().odds!!.home)
    }

    @Test
    fun matchNotStartedHasNoGoals() {
        val match = summary("m5")

        assertEquals(MatchStatus.NOT_STARTED, match.status)
        // none also passes on an empty event list, so a match with no events counts as having no
        // goals.
        assertTrue(match.events.orEmpty().none { it.value is EventScoreChangeEntity })
    }
}
