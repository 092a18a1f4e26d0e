/*
 * Assembles a StatisticSideModel for one side of a match: the team goes through StatisticMapper
 * and the stat through ScoreMapper.
 */
package app.mapping5

import app.sports.entity.StatisticTeamEntity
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
        // Through StatisticTeamMapper, EventMappers calls this once for the home side and once for
        // the away side of every event.
        return StatisticSideModel(
            team = statisticMapper.map(entity.team),
            statistic = scoreMapper.map(entity.stat)
        )
    }
}
