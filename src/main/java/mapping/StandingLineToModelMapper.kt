/*
 * Entry point of the model side: a null TeamStandingEntity gives null. Otherwise
 * StandingLineModelMapping maps its three tables with the injected line mapper.
 */
package mapping

import app.standing.TeamStandingModel
import base.BaseDataMapper
import standings.TeamStandingEntity

class StandingLineToModelMapper(
    private val lineMapper: TeamStandingLineToModelMapper
) : BaseDataMapper<TeamStandingEntity, TeamStandingModel>() {

    override fun map(input: TeamStandingEntity?): TeamStandingModel? {
        return input?.let { StandingLineModelMapping.map(input, lineMapper) }
    }

}
