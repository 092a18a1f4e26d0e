/*
 * Pairs a player's career record with their base statistic model.
 */
package model

import etalon.sports.ru.player.domain.model.StatisticBaseModel
import etalon.sports.ru.player.domain.model.StatisticCareerModel

data class PlayerTeamModel(
    val career: StatisticCareerModel,
    val statistic: StatisticBaseModel
)
