/*
 * Builds a StatisticTeamEntity from a StatTeamMatchStatParentFragment, mapping its stat part with
 * a CompetitionMapper and its team part with a ClubMapper.
 */
package app.mapping

import app.fragments.StatTeamMatchStatParentFragment
import app.sports.entity.StatisticTeamEntity

fun StatTeamMatchStatParentFragment.map(
    statisticTeamMapper: CompetitionMapper,
    statisticTeamStatMapper: ClubMapper
): StatisticTeamEntity {
    return mapStatisticTeam(statisticTeamMapper, statisticTeamStatMapper)
}

private fun StatTeamMatchStatParentFragment.mapStatisticTeam(
    statisticTeamMapper: CompetitionMapper,
    statisticTeamStatMapper: ClubMapper
): StatisticTeamEntity {
    // Either nested fragment may be null here; mapItem receives that null, and its result fills
    // the field.
    return StatisticTeamEntity(
        stat = statisticTeamMapper.mapItem(stat?.fragments?.statTeamMatchStatFragment),
        team = statisticTeamStatMapper.mapItem(team?.fragments?.statTeamChildFragment)
    )
}
