/*
 * Converts one standing-line fragment into a TeamStandingLineEntity. Rank, games played, results,
 * goals, points and current outcome are copied as they are, and the nested team fragment is mapped
 * through TeamToDomainMapper. LineDomainMapping applies it to every line of all three tables.
 */
package mapping

import app.fragments.StatTeamStandingLine
import standings.TeamStandingLineEntity

object TeamLineDomainMapping {

    fun map(line: StatTeamStandingLine, teamMapper: TeamToDomainMapper): TeamStandingLineEntity {
        return mapInternal(line, teamMapper)
    }

    private fun mapInternal(
        line: StatTeamStandingLine,
        teamMapper: TeamToDomainMapper
    ): TeamStandingLineEntity {
        return TeamStandingLineEntity(
            rank = line.rank,
            played = line.played,
            win = line.win,
            draw = line.draw,
            loss = line.loss,
            goalsFor = line.goalsFor,
            goalsAgainst = line.goalsAgainst,
            points = line.points,
            currentOutcome = line.current_outcome,
            team = teamMapper.mapNonNull(line.team.fragments.statTeamStandingFragment)
        )
    }

}
