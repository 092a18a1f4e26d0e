/*
 * Builds a timestamped event from a lineup-query event by copying its id and the name of its type,
 * widening the Unix time to Long, and handing the payload to the stat mapper.
 */
package mapper4

import app.fragments.MatchLineupMatchFragment
import match.event.TimestampedEventEntity

internal fun mapEvent(event: MatchLineupMatchFragment.Event, eventValueMapper: PlayerStatMapper): TimestampedEventEntity {
    return event.let {
        TimestampedEventEntity(
            id = it.id,
            type = it.type.name,
            timestamp = it.unix_time.toLong(),
            value = eventValueMapper.map(event.value),
        )
    }
}
