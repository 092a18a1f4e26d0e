/*
 * Maps an Incident to a PeltaVioModel by converting its tournamentMatches through the injected
 * TournamentDetailMapper; null input yields null.
 */
package app.mapper

import app.peltavio.PeltaVioModel
import app.sports.entity.Incident
import base.BaseDataMapper

class TournamentMatchMapper(private val tournamentMatchModelDataMapper: TournamentDetailMapper) :
    BaseDataMapper<Incident, PeltaVioModel>() {
    override fun map(entity: Incident?): PeltaVioModel? = entity?.toTournamentMatchModel(tournamentMatchModelDataMapper)
}
