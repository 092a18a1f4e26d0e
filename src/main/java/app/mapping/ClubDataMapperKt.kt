package app.mapping

import app.fragments.StatTeamFragment
import app.sports.entity.StatisticEntity

fun StatTeamFragment.toClub(logoMapper: AltNameMapper, kitMapper: NameMapper) = buildClub(logoMapper, kitMapper)

/**
 * Logo and kit both go through mapNonNull, so each is expected to be present.
 */
private fun StatTeamFragment.buildClub(logoMapper: AltNameMapper, kitMapper: NameMapper): StatisticEntity {

    return StatisticEntity(id = id, logo = logoMapper.mapNonNull(logo), kit = kitMapper.mapNonNull(kit))
}
