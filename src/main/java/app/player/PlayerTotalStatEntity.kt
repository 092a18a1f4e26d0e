/*
 * Gson binds aggregate player counts. The same type serves PlayerEntity.totalStat,
 * PlayerCareerEntity.statistic and PlayerTeamEntity.statistic.
 */
package app.player

import com.google.gson.annotations.SerializedName as Model

data class PlayerTotalStatEntity(
    @Model("matchesPlayed") val matchesPlayed: Int,
    @Model("goalsScored") val goalsScored: Int,
    @Model("assists") val assists: Int,
    @Model("cleanSheet") val cleanSheet: Int,
    @Model("avgGoalsConceded") val avgGoalsConceded: Int
)
