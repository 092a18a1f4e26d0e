/*
 * Builds a TimestampedEventEntity from a timeline event, with the event's value converted by a
 * PlayerEventConverter that the caller supplies.
 */
package app.mapping4

import app.fragments.MatchEvents
import match.event.TimestampedEventEntity

/**
 * Event value mapping
 *
 */
object EventValueMapping {

    /**
     * Map
     */
    fun map(from: MatchEvents.TimelineEvent, eventValueMapper: PlayerEventConverter) =
        from.build(eventValueMapper)

    /**
     * Copies the id, stores the type as its name string and widens unix_time to Long; the payload
     * goes through eventValueMapper, which chooses the event subtype.
     */
    private fun MatchEvents.TimelineEvent.build(
        eventValueMapper: PlayerEventConverter
    ): TimestampedEventEntity = TimestampedEventEntity(
        id = id,
        type = type.name,
        timestamp = unix_time.toLong(),
        value = eventValueMapper.map(value),
    )
}
