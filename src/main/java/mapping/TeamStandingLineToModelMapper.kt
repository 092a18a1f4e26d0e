/*
 * Null-tolerant BaseDataMapper over TeamStandingLineModelMapping; StandingLineModelMapping calls
 * its mapAll on each of the three tables and passes every line's team to the injected
 * TeamToModelMapper.
 */
package mapping

import base.BaseDataMapper
import etalon.sports.ru.standing.model.TeamStandingLineModel
import standings.TeamStandingLineEntity

class TeamStandingLineToModelMapper(
    private val teamMapper: TeamToModelMapper
) : BaseDataMapper<TeamStandingLineEntity, TeamStandingLineModel>() {

    override fun map(input: TeamStandingLineEntity?): TeamStandingLineModel? {
        return input?.let { TeamStandingLineModelMapping.map(input, teamMapper) }
    }

}
