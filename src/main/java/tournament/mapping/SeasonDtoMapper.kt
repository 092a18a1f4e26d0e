/*
 * Maps a nullable TeamStandingEntity to a StatisticTeamStandingModel, passing null through and
 * giving non-null input, plus the SeasonMapper, to SeasonDtoMapping.
 */
package tournament.mapping

import app.model.StatisticTeamStandingModel
import base.BaseDataMapper
import entity.TeamStandingEntity

class SeasonDtoMapper(private val mapper: SeasonMapper) : BaseDataMapper<TeamStandingEntity?, StatisticTeamStandingModel?>() {
    override fun mapEntity(item: TeamStandingEntity?): StatisticTeamStandingModel? {
        return if (item == null) null else SeasonDtoMapping.map(item, mapper)
    }
}
