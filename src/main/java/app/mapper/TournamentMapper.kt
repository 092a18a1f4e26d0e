/*
 * Maps a TournamentEntity to a TournamentModel through toTournamentModel; it needs no
 * collaborators, and null yields null.
 */
package app.mapper

import app.sports.entity.TournamentEntity
import base.BaseDataMapper
import etalon.sports.ru.match.model.TournamentModel

class TournamentMapper() : BaseDataMapper<TournamentEntity, TournamentModel>() {
    override fun map(entity: TournamentEntity?): TournamentModel? = entity?.toTournamentModel()
}
