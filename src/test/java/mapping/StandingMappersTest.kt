package mapping

import app.fragments.StatTeamStandingFragment
import app.fragments.StatTeamStandingLine
import org.junit.Assert.assertEquals
import org.junit.Test

/** A standing row from the GraphQL fragment, through entity and model, as the standing list shows it. */
class StandingMappersTest {
    private val toEntity = TeamLineToDomainMapper(
        TeamToDomainMapper(LogoToDomainMapper(), KitToDomainMapper(), LastMatchToDomainMapper())
    )
    private val toModel = TeamStandingLineToModelMapper(
        TeamToModelMapper(LogoToModelMapper(), LastMatchToModelMapper())
    )

    private fun line(lastFive: List<StatTeamStandingFragment.LastFive?>?) = StatTeamStandingLine(
        "statTeamStandingLine", 3, 10, 6, 2, 2, 18, 9, 20, "champions_league",
        StatTeamStandingLine.Team(
            "statTeam",
            StatTeamStandingLine.Team.Fragments(
                StatTeamStandingFragment(
                    "statTeam", "t1", "Harbour City",
                    StatTeamStandingFragment.Logo("Logo", "https://img.example/logo.png"),
                    StatTeamStandingFragment.Kit("Kit", "https://img.example/kit.png"),
                    lastFive
                )
            )
        )
    )

    @Test
    fun rowShowsPlaceTeamCountsZoneAndForm() {
        val form = listOf(StatTeamStandingFragment.LastFive("LastFive", 3), null, StatTeamStandingFragment.LastFive("LastFive", 0))
        val row = toModel.mapNonNull(toEntity.map(line(form)))

        assertEquals(3, row.place)
        assertEquals("Harbour City", row.team.name)
        assertEquals("https://img.example/logo.png", row.team.logo.url)
        assertEquals(listOf(10, 6, 2, 2, 20), listOf(row.games, row.wins, row.draws, row.losses, row.points))
        assertEquals(18 to 9, row.goalsScored to row.goalsConceded)
        assertEquals("champions_league", row.zone)
        assertEquals(listOf(3, 0), row.team.lastMatches.map { it.result })
    }

    @Test
    fun missingFormGivesAnEmptyStrip() {
        val row = toModel.mapNonNull(toEntity.map(line(null)))
        assertEquals(emptyList<Int>(), row.team.lastMatches.map { it.result })
    }
}
