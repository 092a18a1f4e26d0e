package app.mapping5

import match.entity.StatisticTeamEntity
import statistic.StatisticSideModel

object StatisticTeamMappers {
    fun map(
        entity: StatisticTeamEntity,
        statisticMapper: StatisticMapper,
        scoreMapper: ScoreMapper,
    ): StatisticSideModel {
        return mapFields(entity, statisticMapper, scoreMapper)
    }

    private fun mapFields(
        entity: StatisticTeamEntity,
        statisticMapper: StatisticMapper,
        scoreMapper: ScoreMapper,
    ): StatisticSideModel {
        // Each part is handled by its own mapper, so either can change without affecting the
        // other.
        return StatisticSideModel(
            statistic = statisticMapper.map(entity.statistic),
            score = scoreMapper.map(entity.score)
        )
    }
}
