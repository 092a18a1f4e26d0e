/*
 * One roster entry: a list of achievements, an optional career holding the player, and an optional
 * matches-played statistic.
 */
package entity

import com.google.gson.annotations.SerializedName

data class RosterEntity(
    @SerializedName("achievements")
    val achievementList: List<AchievementEntity>,
    @SerializedName("career")
    val career: CareerEntity?,
    @SerializedName("stat")
    val stat: StatisticPlayerEntity?
)
