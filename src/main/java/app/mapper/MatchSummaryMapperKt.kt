/*
 * Keeps id and name, and converts the matches list through matchMapper.mapAll.
 */
package app.mapper

import app.peltavio.TournamentSeasonModel
import app.sports.entity.TournamentSeasonEntity

fun TournamentSeasonEntity.toMatchSummaryModel(matchMapper: MatchMapper) =
    TournamentSeasonModel(id, name, matchMapper.mapAll(matches))
