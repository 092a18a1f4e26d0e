package tournament.mapping

import app.fragments.SideFragment
import entity.TeamEntity

object TournamentLogoMapperUtil {
    internal fun toDomain(
        team: SideFragment.TeamFragment,
        logoMapper: VenueMapper
    ) = buildDomain(team, logoMapper)

    private fun buildDomain(
        team: SideFragment.TeamFragment,
        logoMapper: VenueMapper
    ) = TeamEntity(
        id = team.id,
        name = team.name,
        logo = logoMapper.mapNonNull(team.logo.fragments.imageFragment),
        kit = logoMapper.mapNonNull(team.kit.fragments.imageFragment)
    )
}
