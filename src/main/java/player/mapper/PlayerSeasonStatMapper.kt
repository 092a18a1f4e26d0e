/*
 * Converts a season statistic entity into its model, giving null for null input and otherwise
 * passing team and season mappers to the extension map.
 */
package player.mapper

import app.player.PlayerSeasonStatEntity
import base.BaseDataMapper
import etalon.sports.ru.player.domain.model.PlayerSeasonStatModel

class PlayerSeasonStatMapper(
    private val teamModelDataMapper: TeamMapper,
    private val seasonStatDataMapper: SeasonMapper
) : BaseDataMapper<PlayerSeasonStatEntity, PlayerSeasonStatModel>() {
    /**
     * The type parameters are non-null, yet this override still takes and returns nullable values.
     */
    override fun map(playerSeasonStatEntity: PlayerSeasonStatEntity?): PlayerSeasonStatModel? {
        return playerSeasonStatEntity?.map(
            teamMapper = teamModelDataMapper,
            seasonMapper = seasonStatDataMapper
        )
    }
}
