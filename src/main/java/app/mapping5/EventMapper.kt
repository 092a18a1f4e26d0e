/*
 * Maps a nullable EventEntity to StatisticMatchModel2: null gives null, anything else goes to
 * EventMappers with the injected team mapper.
 */
package app.mapping5

import base.BaseDataMapper
import app.sports.entity.EventEntity
import statistic.StatisticMatchModel2

class EventMapper(private val mapper: StatisticTeamMapper) :
    BaseDataMapper<EventEntity?, StatisticMatchModel2?>() {
    override fun mapEntity(entity: EventEntity?): StatisticMatchModel2? {
        return if (entity == null) null else EventMappers.map(entity, mapper)
    }
}
