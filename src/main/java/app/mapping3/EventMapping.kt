/*
 * Converts one tour-match fragment into an event entity: status and scheduled stamp are converted,
 * each side gets its scores and team, and the fragment's events become the entity's event list.
 */
package app.mapping3

import app.fragments.OtherMatchTourMatchesFragment
import app.mapping4.MatchConverter
import converter.toMatchStatus
import sports.model.SummarySideTeamEntity
import belnemex.OtherBelneMexEntity

fun OtherMatchTourMatchesFragment.toEvent(
    playerMapper: PlayerDtoMapper,
    teamMapper: MatchConverter
): OtherBelneMexEntity = with(this) {
    // A missing side keeps both its scores at 0 and hands a null fragment to teamMapper; a null
    // events list reaches mapAll as an empty list.
    OtherBelneMexEntity(
        id = id,
        status = status.toMatchStatus(),
        scheduledAt = scheduledAtStamp.toLong(),
        currentMinute = currentMinute,
        home = SummarySideTeamEntity(
            score = home?.score ?: 0,
            penaltyScore = home?.penaltyScore ?: 0,
            team = teamMapper.map(home?.team?.fragments?.statTeamChildFragment)
        ),
        away = SummarySideTeamEntity(
            score = away?.score ?: 0,
            penaltyScore = away?.penaltyScore ?: 0,
            team = teamMapper.map(away?.team?.fragments?.statTeamChildFragment)
        ),
        eventList = playerMapper.mapAll(events?.filterNotNull().orEmpty())
    )
}
