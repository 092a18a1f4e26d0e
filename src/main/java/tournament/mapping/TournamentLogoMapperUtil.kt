/*
 * Builds a TeamEntity from a SideFragment.Team by copying id and name and converting both the logo
 * and the kit through the same VenueMapper, each read from its nested logoFragment.
 */
package tournament.mapping

import app.fragments.SideFragment
import entity.TeamEntity

object TournamentLogoMapperUtil {
    internal fun toDomain(
        team: SideFragment.Team,
        logoMapper: VenueMapper
    ) = buildDomain(team, logoMapper)

    private fun buildDomain(
        team: SideFragment.Team,
        logoMapper: VenueMapper
    ) = TeamEntity(
        id = team.id,
        name = team.name,
        logo = logoMapper.mapNonNull(team.logo.fragments.logoFragment),
        kit = logoMapper.mapNonNull(team.kit.fragments.logoFragment)
    )
}
