/*
 * Maps a nullable StatisticTeamEntity to StatisticSideModel, returning null for null input and
 * otherwise handing the entity and both injected mappers to StatisticTeamMappers.
 */
package app.mapping5

import base.BaseDataMapper
import app.sports.entity.StatisticTeamEntity
import statistic.StatisticSideModel

class StatisticTeamMapper(
    private val statisticTeamMapper: StatisticMapper,
    private val statisticTeamMatchMapper: ScoreMapper,
) : BaseDataMapper<StatisticTeamEntity?, StatisticSideModel?>() {
    override fun mapEntity(entity: StatisticTeamEntity?): StatisticSideModel? {
        return if (entity == null) null else StatisticTeamMappers.map(
            entity,
            statisticTeamMapper,
            statisticTeamMatchMapper
        )
    }
}
