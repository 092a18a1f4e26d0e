/*
 * Builds a StatisticMatchModel2 from an EventEntity, copying its id and passing both team entities
 * through the supplied StatisticTeamMapper.
 */
package app.mapping5

import app.sports.entity.EventEntity
import statistic.StatisticMatchModel2

object EventMappers {
    fun map(entity: EventEntity, statisticTeamMapper: StatisticTeamMapper): StatisticMatchModel2 {
        return mapFields(entity, statisticTeamMapper)
    }

    private fun mapFields(
        entity: EventEntity,
        mapper: StatisticTeamMapper
    ): StatisticMatchModel2 {
        // Home and away go through the same mapper, so any change to it affects both sides alike.
        return StatisticMatchModel2(
            id = entity.id,
            home = mapper.map(entity.teamHome),
            away = mapper.map(entity.teamAway)
        )
    }
}
