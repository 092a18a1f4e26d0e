/*
 * Copies id and name, and converts the nested tournament through the given TournamentMapper's
 * mapItem.
 */
package app.mapper

import app.sports.entity.LightTournamentSeasonEntity
import etalon.sports.ru.match.model.LightTournamentSeasonModel

fun LightTournamentSeasonEntity.toLightTournamentSeasonModel(tournamentMapper: TournamentMapper) =
    LightTournamentSeasonModel(id, name, tournamentMapper.mapItem(tournament))
