/*
 * Wraps the toPlayerModel extension as a BaseDataMapper for match events, so EventMapping can map
 * a whole event list through mapAll.
 */
package app.mapping3

import app.fragments.OtherMatchTourMatchesFragment
import app.mapping4.TeamInfoMapper
import base.BaseDataMapper
import match.event.TimestampedEventEntity

class PlayerDtoMapper(private val playerMapper: TeamInfoMapper) :
    BaseDataMapper<OtherMatchTourMatchesFragment.Event, TimestampedEventEntity>() {

    override fun map(from: OtherMatchTourMatchesFragment.Event?): TimestampedEventEntity? =
        from?.toPlayerModel(playerMapper)
}
