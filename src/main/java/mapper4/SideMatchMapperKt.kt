package mapper4

import app.fragments.MatchLineupMatchFragment
import app.lineup.LineupMatchEntity

internal fun mapSideMatch(
    match: MatchLineupMatchFragment,
    sideMatchMapper: MatchLineupMapper,
    eventMapper: EventMapper,
): LineupMatchEntity {
    return match.let {
        LineupMatchEntity(
            matchId = match.id,
            home = sideMatchMapper.map(match.home?.fragments?.lineupStatTeamMatchFragment),
            away = sideMatchMapper.map(match.away?.fragments?.lineupStatTeamMatchFragment),
            events = eventMapper.mapAll(match.events?.toList() ?: emptyList()),
        )
    }
}
