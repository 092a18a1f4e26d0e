/*
 * Builds a TeamSeasonModel from the name, the seasons list mapped with mapAll and the current
 * season mapped with mapItem.
 */
package app.mapper

import app.peltavio.TeamSeasonModel
import app.sports.entity.TeamSeasonEntity

fun TeamSeasonEntity.toSeasonModel(
    lightTournamentSeasonMapper: LightTournamentSeasonMapper,
    tournamentSeasonMapper: MatchSummaryMapper
) = TeamSeasonModel(name, lightTournamentSeasonMapper.mapAll(seasons), tournamentSeasonMapper.mapItem(currentSeason))
