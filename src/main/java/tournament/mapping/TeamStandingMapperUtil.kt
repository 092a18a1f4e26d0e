/*
 * Builds a TeamStandingEntity from the standing's total list, dropping null rows before
 * ParticipantMapper.mapAll; for example, a total of [a, null, b] maps only a and b.
 */
package tournament.mapping

import app.fragments.TeamStatFragment
import entity.TeamStandingEntity

object TeamStandingMapperUtil {
    internal fun toDomain(
        teamStanding: TeamStatFragment.TeamStanding,
        mapper: ParticipantMapper
    ) = buildDomain(teamStanding, mapper)

    private fun buildDomain(
        teamStanding: TeamStatFragment.TeamStanding,
        mapper: ParticipantMapper
    ) = TeamStandingEntity(
        mapper.mapAll(teamStanding.total.filterNotNull())
    )
}
