/*
 * Converts the tournament with mapNonNull rather than mapItem, and the match list with mapAll,
 * into a TournamentMatchModel.
 */
package app.mapper

import app.peltavio.TournamentMatchModel
import app.sports.entity.TournamentMatchEntity

fun TournamentMatchEntity.toTournamentDetailModel(
    tournamentMapper: TournamentMapper,
    matchMapper: MatchMapper
) = TournamentMatchModel(tournamentMapper.mapNonNull(tournament), matchMapper.mapAll(matchList))
