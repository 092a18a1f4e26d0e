/*
 * Builds a season entity for a team season from the data nested under its fragments.
 */
package mapper3

import app.statistic.entity.StatisticSeasonEntity
import app.fragments.StatTeamFragment

fun StatTeamFragment.Season.map(
    tournamentMapper: VenueMapper,
    standingMapper: GroupMapper
) = mapTournament(
        tournamentMapper = tournamentMapper,
        standingMapper = standingMapper
    )

private fun StatTeamFragment.Season.mapTournament(
    tournamentMapper: VenueMapper,
    standingMapper: GroupMapper
) = fragments.statSeasonFragment.run {
        StatisticSeasonEntity(
            id = id,
            name = name,
            teamStanding = standingMapper.mapNonNull(teamStanding),
            tournament = tournamentMapper.mapNonNull(tournament)
        )
    }
