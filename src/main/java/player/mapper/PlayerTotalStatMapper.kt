/*
 * Maps a nullable total-statistics entity to its model, null giving null; no mappers are injected
 * because the extension only copies fields.
 */
package player.mapper

import app.player.PlayerTotalStatEntity
import base.BaseDataMapper
import etalon.sports.ru.player.domain.model.PlayerTotalStatModel

class PlayerTotalStatMapper : BaseDataMapper<PlayerTotalStatEntity, PlayerTotalStatModel>() {
    override fun map(playerTotalStatEntity: PlayerTotalStatEntity?): PlayerTotalStatModel? {
        return playerTotalStatEntity?.map()
    }
}
