/*
 * Maps a RosterEntity to a RosterModel: null input returns null, otherwise
 * PlayerStatMapperDomainUtil builds the model from the achievement, career and GroupMapper stat
 * mappers.
 */
package tournament.mapping

import app.model.RosterModel
import base.BaseDataMapper
import entity.RosterEntity

class PlayerStatisticsDomainMapper(
    private val achievementMapper: StatisticTopPlayersDomainMapper,
    private val careerMapper: CareerDomainMapper,
    private val statisticPlayerMapper: GroupMapper
) : BaseDataMapper<RosterEntity, RosterModel>() {

    override fun map(roster: RosterEntity?): RosterModel? {
        roster ?: return null
        return PlayerStatMapperDomainUtil.toDomain(roster, achievementMapper, careerMapper, statisticPlayerMapper)
    }
}
