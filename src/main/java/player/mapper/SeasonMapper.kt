/*
 * Maps a nullable SeasonEntity to SeasonModel, giving null for null input and otherwise delegating
 * to the extension map with the injected TournamentMapper.
 */
package player.mapper

import app.player.SeasonEntity
import base.BaseDataMapper
import etalon.sports.ru.player.domain.model.SeasonModel

class SeasonMapper(
    private val tournamentMapper: TournamentMapper
) : BaseDataMapper<SeasonEntity, SeasonModel>() {
    override fun map(seasonEntity: SeasonEntity?): SeasonModel? {
        return seasonEntity?.map(
            tournamentMapper = tournamentMapper
        )
    }
}
