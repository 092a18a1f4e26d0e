/*
 * Wraps the Incident's tournamentMatches, converted by TournamentDetailMapper.mapAll, in a
 * PeltaVioModel.
 */
package app.mapper

import app.peltavio.PeltaVioModel
import app.sports.entity.Incident

fun Incident.toTournamentMatchModel(tournamentMatchModelDataMapper: TournamentDetailMapper) =
    PeltaVioModel(tournamentMatchModelDataMapper.mapAll(tournamentMatches))
