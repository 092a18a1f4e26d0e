package app.mapping4

import app.fragments.MatchEvents
import base.BaseDataMapper
import match.event.TimestampedEventEntity

/**
 * Event value converter
 *
 * @property eventValueMapper Event value mapper
 * @see BaseDataMapper
 * @constructor Creates event value mapper
 */
class EventValueConverter(
    private val eventValueMapper: PlayerEventConverter,
) : BaseDataMapper<MatchEvents.TimelineEvent, TimestampedEventEntity>() {
    /**
     * A null timeline event yields null. Its value payload is converted by eventValueMapper.
     */
    override fun mapEntity(from: MatchEvents.TimelineEvent?) =
        from?.let { EventValueMapping.map(it, eventValueMapper) }
}
