/*
 * Copies a team season's name and maps its seasons list: a null list becomes empty, and null
 * entries are removed before the tournament-with-standings mapper sees them.
 */
package mapper3

import app.statistic.entity.StatisticTeamSeasonEntity
import app.fragments.StatTeamFragment

fun StatTeamFragment.TeamSeason.map(
    mapper: TournamentWithStandingsMapper
) =
    mapMatch(
        mapper = mapper
    )

private fun StatTeamFragment.TeamSeason.mapMatch(
    mapper: TournamentWithStandingsMapper
) =
    StatisticTeamSeasonEntity(
        name = name,
        seasons = mapper.mapAll(seasons?.filterNotNull() ?: emptyList())
    )
