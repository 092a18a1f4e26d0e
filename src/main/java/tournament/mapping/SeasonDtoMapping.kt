/*
 * Builds a StatisticTeamStandingModel whose total is the entity's total passed through the
 * supplied SeasonMapper's mapAll, which handles TeamStandingLineEntity items.
 */
package tournament.mapping

import app.model.StatisticTeamStandingModel
import entity.TeamStandingEntity

object SeasonDtoMapping {
    fun map(item: TeamStandingEntity, mapper: SeasonMapper): StatisticTeamStandingModel =
        mapInternal(item, mapper)
    
    private fun mapInternal(item: TeamStandingEntity, mapper: SeasonMapper): StatisticTeamStandingModel {
        return StatisticTeamStandingModel(
            total = mapper.mapAll(item.total)
        )
    }
}
