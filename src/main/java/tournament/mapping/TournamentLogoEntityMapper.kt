package tournament.mapping

import app.fragments.SideFragment
import base.BaseDataMapper
import entity.TeamEntity

class TournamentLogoEntityMapper(
    private val logoMapper: VenueMapper
) : BaseDataMapper<SideFragment.TeamFragment, TeamEntity>() {

    /**
     * Null team gives null; its logo and kit images go through VenueMapper.
     */
    override fun map(team: SideFragment.TeamFragment?): TeamEntity? {
        team ?: return null
        return TournamentLogoMapperUtil.toDomain(team, logoMapper)
    }
}
