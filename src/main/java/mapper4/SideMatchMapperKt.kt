/*
 * Builds the match lineup entity from the match id, the home and away sides mapped independently,
 * and the event list.
 */
package mapper4

import app.fragments.MatchLineupMatchFragment
import app.lineup.LineupMatchEntity

internal fun mapSideMatch(
    match: MatchLineupMatchFragment,
    sideMatchMapper: MatchLineupMapper,
    eventMapper: EventMapper,
): LineupMatchEntity {
    return match.let {
        // Null events are filtered out first and a missing list becomes empty, so eventList is
        // built even when the match has no events.
        LineupMatchEntity(
            id = match.id,
            home = sideMatchMapper.map(match.home?.fragments?.lineupStatTeamMatchFragment),
            away = sideMatchMapper.map(match.away?.fragments?.lineupStatTeamMatchFragment),
            eventList = eventMapper.mapAll(match.events?.filterNotNull() ?: emptyList()),
        )
    }
}
