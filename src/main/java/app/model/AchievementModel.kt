/*
 * Pairs a player statistic category with the statistic value recorded for it.
 */
package app.model

import team.stats.PlayerStatCategory

data class AchievementModel(val type: PlayerStatCategory, val value: StatisticModel)
