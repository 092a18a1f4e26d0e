/*
 * Builds the season view model by copying id and name. It passes teamStanding to the standing
 * mapper and tournament to the venue view mapper, each through mapNonNull.
 */
package mapper3

import app.statistic.entity.StatisticSeasonEntity
import model.statistic.StatisticSeasonModel

fun StatisticSeasonEntity.map(
    tournamentMapper: VenueViewMapper,
    standingMapper: StandingMapper
) = mapTournamentView(
        tournamentMapper = tournamentMapper,
        standingMapper = standingMapper
    )

private fun StatisticSeasonEntity.mapTournamentView(
    tournamentMapper: VenueViewMapper,
    standingMapper: StandingMapper
) = StatisticSeasonModel(
        id = id,
        name = name,
        teamStanding = standingMapper.mapNonNull(teamStanding),
        tournament = tournamentMapper.mapNonNull(tournament)
    )
