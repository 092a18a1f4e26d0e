/*
 * Turns a team entity into its view model, the outermost step of the view-side chain, and team
 * seasons go to the match view mapper.
 */
package mapper3

import base.BaseDataMapper
import app.statistic.entity.StatisticTeamEntity
import model.statistic.StatisticTeamModel

class RoundViewMapper(
    private val mapper: MatchViewMapper
) : BaseDataMapper<StatisticTeamEntity, StatisticTeamModel>() {

    override fun map(entity: StatisticTeamEntity?): StatisticTeamModel? {
        return entity?.map(mapper)
    }
}
