/*
 * Turns a player's total-stat entity into a StatisticBaseModel by copying five fields one to one.
 * The extension does the copy, and the mapper class wraps it so that a null entity yields null
 * instead of a model.
 */
package player.mapper

import app.player.PlayerTotalStatEntity
import etalon.sports.ru.player.domain.model.StatisticBaseModel
import base.BaseDataMapper

fun PlayerTotalStatEntity.toStatisticBaseModel(): StatisticBaseModel {
    return with(this) {
        StatisticBaseModel(
            matchesPlayed = matchesPlayed,
            goalsScored = goalsScored,
            assists = assists,
            avgGoalsConceded = avgGoalsConceded,
            cleanSheet = cleanSheet,
        )
    }
}

/**
 * Маппер для преобразования [PlayerTotalStatEntity] в [StatisticBaseModel].
 */
class StatisticBaseMapper : BaseDataMapper<PlayerTotalStatEntity, StatisticBaseModel>() {
    override fun map(playerTotalStatEntity: PlayerTotalStatEntity?): StatisticBaseModel? {
        return playerTotalStatEntity?.toStatisticBaseModel()
    }
}
