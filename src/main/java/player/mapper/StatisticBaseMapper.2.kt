package player.mapper

import app.player.PlayerTotalStatEntity
import base.BaseDataMapper
import etalon.sports.ru.player.domain.model.StatisticBaseModel

/**
 * Маппер для преобразования [PlayerTotalStatEntity] в [StatisticBaseModel].
 */
class StatisticBaseMapper : BaseDataMapper<PlayerTotalStatEntity, StatisticBaseModel>() {
    /**
     * Takes the same source type as PlayerTotalStatMapper but builds StatisticBaseModel through
     * toStatisticBaseModel. A null input gives null.
     */
    override fun map(playerTotalStatEntity: PlayerTotalStatEntity?): StatisticBaseModel? {
        return playerTotalStatEntity?.toStatisticBaseModel()
    }
}
