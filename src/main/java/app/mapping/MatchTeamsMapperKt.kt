/*
 * Builds an event entity from a match fragment: its id plus home and away teams mapped by the
 * statistic team mapper.
 */
package app.mapping

import app.fragments.StatMatchStatFragment
import app.sports.entity.EventEntity

fun StatMatchStatFragment.toMatchTeams(statisticTeamMapper: StatisticTeamMapper) = buildMatchTeams(statisticTeamMapper)

private fun StatMatchStatFragment.buildMatchTeams(statisticTeamMapper: StatisticTeamMapper): EventEntity {
    // Safe calls hand null to the mapper when a side or its fragment is missing, and map accepts a
    // null result.
    return EventEntity(
        id = this.id,
        teamHome = statisticTeamMapper.map(this.home?.fragments?.statTeamMatchStatParentFragment),
        teamAway = statisticTeamMapper.map(this.away?.fragments?.statTeamMatchStatParentFragment)
    )
}
