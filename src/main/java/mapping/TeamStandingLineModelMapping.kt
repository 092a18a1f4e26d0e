/*
 * Converts a TeamStandingLineEntity into a TeamStandingLineModel: every count is copied unchanged
 * and the team is mapped by TeamToModelMapper. It is the per-line step of
 * StandingLineModelMapping, reached through TeamStandingLineToModelMapper.mapAll, so a failure on
 * one line aborts the whole table.
 */
package mapping

import etalon.sports.ru.standing.model.TeamModel
import etalon.sports.ru.standing.model.TeamStandingLineModel
import standings.TeamStandingLineEntity

object TeamStandingLineModelMapping {

    fun map(line: TeamStandingLineEntity, teamMapper: TeamToModelMapper): TeamStandingLineModel {
        return mapInternal(line, teamMapper)
    }

    private fun mapInternal(
        line: TeamStandingLineEntity,
        teamMapper: TeamToModelMapper
    ): TeamStandingLineModel {
        // team must map to a non-null TeamModel; a null result from map makes the cast
        // throw.
        return TeamStandingLineModel(
            rank = line.rank,
            played = line.played,
            win = line.win,
            draw = line.draw,
            loss = line.loss,
            goalsFor = line.goalsFor,
            goalsAgainst = line.goalsAgainst,
            points = line.points,
            currentOutcome = line.currentOutcome,
            team = teamMapper.map(line.team) as TeamModel
        )
    }

}
