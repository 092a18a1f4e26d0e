/*
 * Builds a team entity with id, name, logo, kit and recent form.
 */
package app.mapping

import app.fragments.StatTeamChildFragment
import app.sports.entity.TeamEntity

fun StatTeamChildFragment.toTeamForm(logoMapper: AltNameMapper, kitMapper: NameMapper, lastFiveMapper: FormResultMapper) =
    buildTeamForm(logoMapper, kitMapper, lastFiveMapper)

private fun StatTeamChildFragment.buildTeamForm(logoMapper: AltNameMapper, kitMapper: NameMapper, lastFiveMapper: FormResultMapper): TeamEntity {
    // Null last-five entries are filtered out and a missing list becomes empty, so lastFiveList is
    // never null; logo and kit use mapNonNull and throw if they map to null.
    return TeamEntity(
        id = this.id,
        name = this.name,
        logo = logoMapper.mapNonNull(this.logo),
        kit = kitMapper.mapNonNull(this.kit),
        lastFiveList = lastFiveMapper.mapAll(this.lastFive?.filterNotNull() ?: emptyList())
    )
}
