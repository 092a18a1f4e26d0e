/*
 * Parses a StandingGetById response with the generated query's parse method. It maps the season's
 * teamStanding to an entity with LineToDomainMapper, then to a model with
 * StandingLineToModelMapper, and both mapper chains are built by hand. The JSON covers several
 * edge cases: a null line in the total table, a null entry inside a team's last matches, a null
 * form, an empty home table, and a one-line away table.
 */
package mapping

import app.comments2.StandingGetByIdQuery
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Test

/** A standing from the StandingGetById response, through entity and model, as the standing list shows it. */
class StandingMappersTest {
    private val toEntity = LineToDomainMapper(
        TeamLineToDomainMapper(TeamToDomainMapper(LogoToDomainMapper(), KitToDomainMapper(), LastMatchToDomainMapper()))
    )
    private val toModel = StandingLineToModelMapper(
        TeamStandingLineToModelMapper(TeamToModelMapper(LogoToModelMapper(), LastMatchToModelMapper()))
    )

    /**
     * Every line shares the same counts, goals and zone. Only the rank, team id and form vary, and
     * the team id also shapes the team's name and image URLs.
     */
    private fun line(rank: Int, team: String, lastFive: String) = """
        {"__typename":"statTeamStandingLine","rank":$rank,"played":10,"win":6,"draw":2,"loss":2,
         "goalsFor":18,"goalsAgainst":9,"points":20,"current_outcome":"champions_league",
         "team":{"__typename":"statTeam","id":"$team","name":"Team $team",
           "logo":{"__typename":"picture","main":"https://img.example/$team.png"},
           "kit":{"__typename":"picture","main":"https://img.example/$team-kit.png"},
           "lastFive":$lastFive}}"""

    /**
     * The total table holds team a, a null line, then team b. Team a's form holds a 3-point match,
     * a null, and a 0-point match.
     */
    private val response = """
        {"data":{"stat_season":[{"__typename":"statSeason","teamStanding":{"__typename":"statTeamStanding","idSeason":"s1",
          "total":[${line(1, "a", """[{"__typename":"statMatch","pointsDiff":3},null,{"__typename":"statMatch","pointsDiff":0}]""")},null,${line(2, "b", "null")}],
          "home":[],"away":[${line(1, "b", "[]")}]}}]}}"""

    @Suppress("UNCHECKED_CAST")
    @Test
    fun standingRowsShowPlaceTeamCountsZoneAndForm() {
        val data = StandingGetByIdQuery("s1", "A").parse(response.encodeUtf8()).data!!
        val standing = toModel.mapNonNull(toEntity.map(data.statSeason!!.first()!!.teamStanding))

        assertEquals("s1", standing.idSeason)
        val rows = standing.totalList as List<etalon.sports.ru.standing.model.TeamStandingLineModel>
        // Three entries give places 1 and 2, which shows the null line is dropped rather than
        // mapped to a row.
        assertEquals(listOf(1, 2), rows.map { it.place })
        val first = rows[0]
        assertEquals("Team a", first.team.name)
        assertEquals("https://img.example/a.png", first.team.logo.url)
        assertEquals(listOf(10, 6, 2, 2, 20), listOf(first.games, first.wins, first.draws, first.losses, first.points))
        assertEquals(18 to 9, first.goalsScored to first.goalsConceded)
        assertEquals("champions_league", first.zone)
        // Three form entries give two results, so the null entry is skipped and each pointsDiff
        // becomes a result, 3 then 0.
        assertEquals(listOf(3, 0), first.team.lastMatches.map { it.result })
        // A team without a form gets an empty strip; the empty home table stays empty.
        assertEquals(emptyList<Int>(), rows[1].team.lastMatches.map { it.result })
        assertEquals(0, standing.homeList.size)
        // The away table keeps its single line for team b.
        assertEquals(1, standing.awayList.size)
    }
}
