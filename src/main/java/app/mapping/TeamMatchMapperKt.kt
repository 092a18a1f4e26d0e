/*
 * Builds a SideEntity from a StatTeamMatchFragment: the team goes through a TeamFormMapper, while
 * score and penalty score pass through unchanged.
 */
package app.mapping

import app.fragments.StatTeamMatchFragment
import app.sports.entity.SideEntity

fun StatTeamMatchFragment.map(teamFormMapper: TeamFormMapper): SideEntity {
    return mapTeamMatch(teamFormMapper)
}

private fun StatTeamMatchFragment.mapTeamMatch(teamFormMapper: TeamFormMapper): SideEntity {
    return SideEntity(
        team = teamFormMapper.mapItem(team?.fragments?.statTeamChildFragment),
        score = score,
        penaltyScore = penaltyScore
    )
}
