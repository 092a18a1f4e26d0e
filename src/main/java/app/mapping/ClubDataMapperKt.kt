/*
 * Converts a team fragment into a statistic entity with its id, logo and kit.
 */
package app.mapping

import app.fragments.StatTeamChildFragment
import app.sports.entity.StatisticEntity

fun StatTeamChildFragment.toClub(logoMapper: AltNameMapper, kitMapper: NameMapper) = buildClub(logoMapper, kitMapper)

private fun StatTeamChildFragment.buildClub(logoMapper: AltNameMapper, kitMapper: NameMapper): StatisticEntity {

    // mapNonNull throws when the logo or kit maps to null.
    return StatisticEntity(id = id, logo = logoMapper.mapNonNull(logo), kit = kitMapper.mapNonNull(kit))
}
