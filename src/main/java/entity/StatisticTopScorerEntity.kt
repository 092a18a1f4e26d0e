/*
 * Statistic value implementing StatisticEntity that carries a goal count from the goals key.
 */
package entity

import com.google.gson.annotations.SerializedName

data class StatisticTopScorerEntity(
    @SerializedName("goals")
    val goals: Int
) : StatisticEntity
