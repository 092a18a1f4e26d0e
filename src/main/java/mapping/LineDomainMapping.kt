/*
 * Turns one TeamStanding query result into a TeamStandingEntity with three tables: total, home and
 * away. Each table entry is reduced to its standing-line fragment. Entries where the entry or its
 * fragments are null are dropped, and the rest go through the shared TeamLineToDomainMapper, which
 * maps each line's team in turn. For example, 20 entries with 2 nulls yield 18 lines.
 */
package mapping

import app.comments2.StandingGetByIdQuery
import standings.TeamStandingEntity

object LineDomainMapping {

    fun map(
        team: StandingGetByIdQuery.TeamStanding,
        lineMapper: TeamLineToDomainMapper
    ): TeamStandingEntity {
        return mapInternal(team, lineMapper)
    }

    private fun mapInternal(
        team: StandingGetByIdQuery.TeamStanding,
        lineMapper: TeamLineToDomainMapper
    ): TeamStandingEntity {
        return TeamStandingEntity(
            idSeason = team.idSeason,
            totalList = lineMapper.mapAll(team.total.mapNotNull { it?.fragments?.statTeamStandingLine }),
            homeList = lineMapper.mapAll(team.home.mapNotNull { it?.fragments?.statTeamStandingLine }),
            awayList = lineMapper.mapAll(team.away.mapNotNull { it?.fragments?.statTeamStandingLine })
        )
    }

}
