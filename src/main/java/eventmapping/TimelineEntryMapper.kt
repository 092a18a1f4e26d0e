/*
 * Plugs convertEntry into BaseDataMapper: a null event gives null, and any other event is wrapped
 * using the injected MatchEventMapper.
 */
package eventmapping

import base.BaseDataMapper
import app.fragments.MatchEventFragment
import match.event.TimestampedEventEntity

class TimelineEntryMapper(
    private val eventValueMapper: MatchEventMapper
) : BaseDataMapper<MatchEventFragment.Event, TimestampedEventEntity>() {
    override fun mapEntity(event: MatchEventFragment.Event?): TimestampedEventEntity? {
        event ?: return null
        return convertEntry(event, eventValueMapper)
    }
}
