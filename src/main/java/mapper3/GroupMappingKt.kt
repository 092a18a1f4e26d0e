/*
 * Builds a standing entity whose totals come from the participant mapper, after null entries are
 * dropped from total.
 */
package mapper3

import entity.StatisticTeamStandingEntity
import app.fragments.StatSeasonFragment

fun StatSeasonFragment.TeamStanding.map(
    mapper: ParticipantMapper
) =
    mapGroup(
        mapper = mapper
    )

private fun StatSeasonFragment.TeamStanding.mapGroup(
    mapper: ParticipantMapper
) =
    StatisticTeamStandingEntity(
        total = mapper.mapAll(total.filterNotNull())
    )
