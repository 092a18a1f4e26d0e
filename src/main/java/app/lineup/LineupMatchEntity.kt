package app.lineup

import match.event.TimestampedEventEntity
import v8.c_2

/**
 * home, away and events are all nullable, so callers must handle absent sides.
 */
data class LineupMatchEntity(
    @c_2("id") val id: String,
    @c_2("home") val home: LineupSideEntity?,
    @c_2("away") val away: LineupSideEntity?,
    @c_2("events") val eventList: List<TimestampedEventEntity>?
)
