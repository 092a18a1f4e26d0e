/*
 * Wraps mapSideMatch as a BaseDataMapper, turning a whole match lineup fragment into a match
 * entity. It uses the side mapper for both teams and the event mapper for the timeline.
 */
package mapper4

import app.fragments.MatchLineupMatchFragment
import app.lineup.LineupMatchEntity
import base.BaseDataMapper

class SideMatchMapper(
    private val sideMatchMapper: MatchLineupMapper,
    private val eventMapper: EventMapper,
) : BaseDataMapper<MatchLineupMatchFragment, LineupMatchEntity>() {

    override fun mapEntity(match: MatchLineupMatchFragment?): LineupMatchEntity? =
        match?.let { mapSideMatch(match = it, sideMatchMapper, eventMapper = eventMapper) }
}
