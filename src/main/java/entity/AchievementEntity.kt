/*
 * Holds one achievement, a category and its statistic value, which default to UNKNOWN and
 * StatisticNoneEntity.
 */
package entity

import com.google.gson.annotations.SerializedName
import team.stats.PlayerStatCategory

data class AchievementEntity(
    @SerializedName("type")
    val type: PlayerStatCategory = PlayerStatCategory.UNKNOWN,
    @SerializedName("value")
    val value: StatisticEntity = StatisticNoneEntity()
)
