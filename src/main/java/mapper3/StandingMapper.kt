/*
 * Turns a standing entity into its view model. The map call resolves by receiver type to the
 * StatisticTeamStandingEntity extension, which sends the totals to the participant view mapper.
 */
package mapper3

import base.BaseDataMapper
import entity.StatisticTeamStandingEntity
import model.statistic.StatisticTeamStandingModel

class StandingMapper(
    private val mapper: ParticipantViewMapper
) : BaseDataMapper<StatisticTeamStandingEntity, StatisticTeamStandingModel>() {

    override fun map(entity: StatisticTeamStandingEntity?): StatisticTeamStandingModel? {
        return entity?.map(
                mapper = mapper
            )
    }
}
