/*
 * Maps a light tournament season entity to its model, handing the injected TournamentMapper to the
 * extension so the nested tournament is converted too; a null entity yields null.
 */
package app.mapper

import app.sports.entity.LightTournamentSeasonEntity
import base.BaseDataMapper
import etalon.sports.ru.match.model.LightTournamentSeasonModel

class LightTournamentSeasonMapper(private val tournamentMapper: TournamentMapper) :
    BaseDataMapper<LightTournamentSeasonEntity, LightTournamentSeasonModel>() {
    override fun map(entity: LightTournamentSeasonEntity?): LightTournamentSeasonModel? =
        entity?.toLightTournamentSeasonModel(tournamentMapper)
}
