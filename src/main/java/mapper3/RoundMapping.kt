/*
 * Keeps the team's id and maps its team seasons; a null list counts as empty, and null entries are
 * dropped before the match mapper runs.
 */
package mapper3

import app.statistic.entity.StatisticTeamEntity
import app.fragments.StatTeamFragment

fun StatTeamFragment.map(
    mapper: MatchMapper
) =
    mapRound(
        mapper = mapper
    )

private fun StatTeamFragment.mapRound(
    mapper: MatchMapper
) =
    StatisticTeamEntity(
        id = id,
        teamSeasons = mapper.mapAll(teamSeasons?.filterNotNull() ?: emptyList())
    )
