/*
 * Parses a hand-written MatchLineup JSON with Apollo's stream reader into a map, reads it into
 * MatchLineupMatchFragment, and maps that with SideMatchMapper into the line-up entity. The mapper
 * graph is built by hand. One PlayerMapper serves both the match line-up mapper and the lineup
 * mapper, and a separate TeamInfoMapper chain feeds the event player mapping. The JSON builders
 * make each statPlayer's id equal to its last name, so assertions can follow one player from the
 * lineup into the formation and the goal event.
 */
package mapper4

import app.fragments.MatchLineupMatchFragment
import app.mapping4.SimpleRefConverter
import app.mapping4.TeamCareerConverter
import app.mapping4.TeamInfoConverter
import app.mapping4.TeamInfoMapper
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleResponseReader
import com.apollographql.apollo.api.internal.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.internal.json.ResponseJsonStreamReader
import match.event.EventScoreChangeEntity
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import sports.position.PlayerPosition

/** A match's line-ups as the MatchLineup response's fragment holds them, through the line-up entities the line-up screen reads. */
class LineupMappersTest {
    /**
     * This one instance is shared by MatchLineupMapper and LineupMapper, so starters and formation
     * lines go through the same player mapping.
     */
    private val players = PlayerMapper(TeamDetailsMapper(TeamLogoMapper(), TeamCareerMapper(TeamMapper())))
    /**
     * Players inside events, such as the goal scorer, are mapped through this converter chain
     * rather than through players above.
     */
    private val statPlayers = TeamInfoMapper(SimpleRefConverter(), TeamCareerConverter(TeamInfoConverter()))
    private val toEntity = SideMatchMapper(MatchLineupMapper(players, LineupMapper(players)), EventMapper(PlayerStatMapper(statPlayers)))

    /**
     * Every line is a starter at lineupOrder 1 with no careers. Only the jersey, names and
     * position vary, and the last name also serves as the player id and the avatar file name.
     */
    private fun line(jersey: String, first: String, last: String, position: String) = """{"__typename":"statLineupLine","jersey_number":"$jersey",
        "lineupStarting":true,"lineupOrder":1,"player":{"__typename":"statPlayer","id":"$last","firstName":"$first","lastName":"$last",
        "position":"$position","avatar":{"__typename":"picture","main":"https://img.example/$last.png"},"careers":null}}"""

    /**
     * The home side lists Costa twice, once in the lineup and once in the formation's attack line,
     * and the test reaches him through the formation.
     */
    private val home = """{"__typename":"statTeamMatch","team":{"__typename":"statTeam","id":"t1","name":"Harbour City"},
        "lineup":[${line("1", "Ana", "Stone", "goalkeeper")},${line("9", "Rui", "Costa", "forward")}],
        "formation":{"__typename":"statFormation","code":"4-4-2","positionLine":[{"__typename":"statPositionLine","lineName":"attack",
          "items":[${line("9", "Rui", "Costa", "forward")}]}]}}"""

    /**
     * The goal is a SCORE_CHANGE in period 1 at minute 23 with no assist, and its unix_time in
     * seconds should reach the entity's timestamp unchanged.
     */
    private val goal = """{"__typename":"statEvent","id":"e1","type":"SCORE_CHANGE","unix_time":1700000600,"value":{"__typename":"statScoreChange",
        "period":1,"matchTime":23,"team":"home","goalScorer":{"__typename":"statPlayer","id":"Costa","firstName":"Rui","lastName":"Costa",
          "avatar":{"__typename":"picture","main":"https://img.example/Costa.png"},"careers":null},"assist":null}}"""

    /**
     * away is null so the test can check that a missing side maps to null rather than to an empty
     * side.
     */
    private val match = """{"__typename":"statMatch","id":"m1","home":$home,"away":null,"events":[$goal]}"""

    @Test
    fun lineupShowsTeamPlayersFormationAndGoalsAndNoMissingSide() {
        // toMap produces the plain map that SimpleResponseReader reads fields from, with no
        // operation variables and only the default scalar adapters.
        val json = ResponseJsonStreamReader(BufferedSourceJsonReader(Buffer().writeUtf8(match))).toMap()!!
        val fragment = MatchLineupMatchFragment.map(SimpleResponseReader(json, Operation.EMPTY_VARIABLES, ScalarTypeAdapters.DEFAULT))
        val lineup = toEntity.mapNonNull(fragment)

        assertEquals("m1", lineup.id)
        val side = lineup.home!!
        assertEquals("t1" to "Harbour City", side.team!!.id to side.team!!.name)
        // first() relies on the lineup keeping the JSON order, in which the goalkeeper comes
        // first.
        val keeper = side.lineupList!!.first()
        assertEquals("1", keeper.jerseyNumber)
        // The lowercase "goalkeeper" string from the JSON must map to the PlayerPosition enum
        // value.
        assertEquals(PlayerPosition.GOALKEEPER, keeper.player!!.position)
        // The picture's main URL becomes the player's avatar url.
        assertEquals("https://img.example/Stone.png", keeper.player!!.avatar.url)
        assertEquals("4-4-2", side.formation!!.code)
        assertEquals("Costa", side.formation!!.positionLineList.single().items!!.single().player!!.lastName)
        assertNull(lineup.away)
        // The goal keeps its scorer and the minute it was scored in.
        val event = lineup.eventList!!.single()
        assertEquals(1700000600L, event.timestamp)
        val goal = event.value as EventScoreChangeEntity
        assertEquals("Costa", goal.goalScorer!!.lastName)
        assertEquals(23, goal.matchTime)
    }
}
