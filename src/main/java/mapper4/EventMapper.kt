/*
 * Adapts mapEvent to the BaseDataMapper contract, turning a lineup-query event fragment into a
 * timestamped event entity and returning null for a null fragment.
 */
package mapper4

import app.fragments.MatchLineupMatchFragment
import base.BaseDataMapper
import match.event.TimestampedEventEntity

class EventMapper(
    private val eventValueMapper: PlayerStatMapper,
) : BaseDataMapper<MatchLineupMatchFragment.Event, TimestampedEventEntity>() {
    override fun mapEntity(event: MatchLineupMatchFragment.Event?): TimestampedEventEntity? =
        event?.let { mapEvent(event = it, eventValueMapper) }
}
