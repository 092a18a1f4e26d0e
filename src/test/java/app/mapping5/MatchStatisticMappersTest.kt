/*
 * Parses a hand-written StatMatch JSON response into the generated fragment, maps it to an entity
 * with toEntity and then to a display model with toModel, and checks the numbers that come out.
 * Both mapper chains are built here from their parts rather than taken from an injector. The away
 * side has a null team and a null stat, so the test also covers a side that has neither.
 */
package app.mapping5

import app.fragments.StatMatchStatFragment
import app.mapper.LogoMapper
import app.mapping.AltNameMapper
import app.mapping.ClubMapper
import app.mapping.CompetitionMapper
import app.mapping.NameMapper
import app.mapping.StatSeasonMapper
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleResponseReader
import com.apollographql.apollo.api.internal.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.internal.json.ResponseJsonStreamReader
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A match's statistics as the StatMatch response's fragment holds them, through entity and model, as the statistics screen shows them. */
class MatchStatisticMappersTest {
    /**
     * Two classes named StatisticTeamMapper exist: the one in app.mapping builds the entity and
     * the one in this package builds the model, so the first is written fully qualified.
     */
    private val toEntity = StatSeasonMapper(app.mapping.StatisticTeamMapper(CompetitionMapper(), ClubMapper(AltNameMapper(), NameMapper())))
    private val toModel = EventMapper(StatisticTeamMapper(StatisticMapper(LogoMapper()), ScoreMapper()))

    /**
     * The home side is spliced into statMatch through a string template, and penaltiesMissed is
     * null so the value for a stat the server leaves out can be checked.
     */
    private val home = """{"__typename":"statTeamMatch",
        "team":{"__typename":"statTeam","id":"t1","name":"Harbour City","logo":{"__typename":"picture","main":"https://img.example/t1.png"},
          "kit":{"__typename":"picture","main":"https://img.example/t1-kit.png"},"lastFive":null},
        "stat":{"__typename":"statTeamMatchStat","shotsOnTarget":6,"shotsOffTarget":4,"cornerKicks":7,"fouls":11,"yellowCards":2,
          "redCards":0,"offsides":3,"penaltiesMissed":null,"ballPossession":58}}"""

    private val statMatch = """{"__typename":"statMatch","id":"m1","home":$home,
        "away":{"__typename":"statTeamMatch","team":null,"stat":null}}"""

    @Test
    fun statisticsShowEachSidesColumnsAndNothingForAMissingSide() {
        // The JSON text becomes a plain map, the form SimpleResponseReader reads, so the
        // fragment's generated parse code runs without any network call.
        val json = ResponseJsonStreamReader(BufferedSourceJsonReader(Buffer().writeUtf8(statMatch))).toMap()!!
        val fragment = StatMatchStatFragment.parse(SimpleResponseReader(json, Operation.EMPTY_VARIABLES, ScalarTypeAdapters.DEFAULT))
        // The entity goes straight into mapNonNull, and the !! on home and away below assert that
        // both sides are still present after mapping, even the empty away side.
        val model = toModel.mapNonNull(toEntity.map(fragment))

        assertEquals("m1", model.id)
        val home = model.home!!
        assertEquals("t1", home.team!!.id)
        assertEquals("https://img.example/t1.png", home.team!!.logo.url)
        val stats = home.statistic!!
        assertEquals(58, stats.possession)
        // The pair and the list let one assertion cover several fields. The list follows the
        // JSON's order of cornerKicks, fouls, yellowCards, redCards and offsides.
        assertEquals(6 to 4, stats.shotsOnTarget to stats.shotsOff)
        assertEquals(listOf(7, 11, 2, 0, 3), listOf(stats.corners, stats.fouls, stats.yellowCards, stats.redCards, stats.offsides))
        // A stat the server leaves out counts as 0; a side without team or stats has neither.
        assertEquals(0, stats.penalties)
        assertNull(model.away!!.team)
        assertNull(model.away!!.statistic)
    }
}
