/*
 * Maps a SideFragment.Team to a TeamEntity; null input returns null, otherwise
 * TournamentLogoMapperUtil builds it using the VenueMapper.
 */
package tournament.mapping

import app.fragments.SideFragment
import base.BaseDataMapper
import entity.TeamEntity

class TournamentLogoEntityMapper(
    private val logoMapper: VenueMapper
) : BaseDataMapper<SideFragment.Team, TeamEntity>() {

    override fun map(team: SideFragment.Team?): TeamEntity? {
        team ?: return null
        return TournamentLogoMapperUtil.toDomain(team, logoMapper)
    }
}
