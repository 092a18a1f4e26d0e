/*
 * Maps a TournamentMatchEntity to a TournamentMatchModel. The injected TournamentMapper converts
 * its tournament and the MatchMapper converts its match list; null input yields null.
 */
package app.mapper

import app.peltavio.TournamentMatchModel
import app.sports.entity.TournamentMatchEntity
import base.BaseDataMapper

class TournamentDetailMapper(
    private val tournamentModelDataMapper: TournamentMapper,
    private val matchModelDataMapper: MatchMapper
) : BaseDataMapper<TournamentMatchEntity, TournamentMatchModel>() {
    override fun map(entity: TournamentMatchEntity?): TournamentMatchModel? =
        entity?.toTournamentDetailModel(tournamentModelDataMapper, matchModelDataMapper)
}
