package tournament.mapping

import app.model.StatisticTeamStandingModel
import base.BaseDataMapper
import entity.StatisticTeamStandingEntity

class SeasonDtoMapper(private val mapper: SeasonMapper) : BaseDataMapper<StatisticTeamStandingEntity?, StatisticTeamStandingModel?>() {
    override fun mapEntity(item: StatisticTeamStandingEntity?): StatisticTeamStandingModel? {
        // A null entity stays null; otherwise each total line is converted by the injected
        // SeasonMapper.
        return if (item == null) null else SeasonDtoMapping.map(item, mapper)
    }
}
