/*
 * Maps a nullable StatisticEntity to StatisticTeamModel: null stays null, other entities go to
 * StatisticMappers with the injected LogoMapper.
 */
package app.mapping5

import app.mapper.LogoMapper
import base.BaseDataMapper
import app.sports.entity.StatisticEntity
import statistic.StatisticTeamModel

class StatisticMapper(private val mapper: LogoMapper) :
    BaseDataMapper<StatisticEntity?, StatisticTeamModel?>() {
    override fun mapEntity(entity: StatisticEntity?): StatisticTeamModel? {
        return if (entity == null) null else StatisticMappers.map(entity, mapper)
    }
}
