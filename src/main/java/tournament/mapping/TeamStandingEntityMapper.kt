/*
 * Maps a TeamStatFragment.TeamStanding to a TeamStandingEntity; null input returns null, otherwise
 * TeamStandingMapperUtil converts its rows with the ParticipantMapper.
 */
package tournament.mapping

import app.fragments.TeamStatFragment
import base.BaseDataMapper
import entity.TeamStandingEntity

class TeamStandingEntityMapper(
    private val teamStandingLineEntityDataMapper: ParticipantMapper
) : BaseDataMapper<TeamStatFragment.TeamStanding, TeamStandingEntity>() {

    override fun map(teamStanding: TeamStatFragment.TeamStanding?): TeamStandingEntity? {
        teamStanding ?: return null
        return TeamStandingMapperUtil.toDomain(teamStanding, teamStandingLineEntityDataMapper)
    }
}
