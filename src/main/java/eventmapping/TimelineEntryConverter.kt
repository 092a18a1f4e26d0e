/*
 * Wraps a timeline event into a TimestampedEventEntity, copying id, type name and timestamp and
 * converting the inner value through the given MatchEventMapper.
 */
package eventmapping

import app.fragments.MatchEventFragment
import match.event.TimestampedEventEntity

fun convertEntry(event: MatchEventFragment.Event, eventMapper: MatchEventMapper): TimestampedEventEntity = with(event) {
    buildEntry(event, eventMapper)
}

/**
 * type is stored as the enum's name string, and a null event.value is passed to eventMapper.map
 * unchanged.
 */
private fun buildEntry(event: MatchEventFragment.Event, eventMapper: MatchEventMapper): TimestampedEventEntity =
    TimestampedEventEntity(
        id = event.id,
        type = event.type.name,
        timestamp = event.timestamp,
        value = eventMapper.map(event.value),
    )
