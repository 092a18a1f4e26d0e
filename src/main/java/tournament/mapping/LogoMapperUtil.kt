package tournament.mapping

import app.fragments.SideFragment
import entity.SideEntity

object LogoMapperUtil {
    internal fun toDomain(
        side: SideFragment,
        mapper: TournamentLogoEntityMapper
    ) = buildDomain(side, mapper)

    private fun buildDomain(
        side: SideFragment,
        mapper: TournamentLogoEntityMapper
    ) = SideEntity(
        team = mapper.map(side.team)
    )
}
