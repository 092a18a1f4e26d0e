/*
 * Pairs one side's team with its statistics; either may be absent.
 */
package app.sports.entity

import com.google.gson.annotations.SerializedName

data class StatisticTeamEntity(
    @SerializedName("team") val team: StatisticEntity?,
    @SerializedName("stat") val stat: ScoreEntity?
)
