package app.sports.entity

import com.google.gson.annotations.SerializedName

/**
 * One side's match statistics.
 */
data class ScoreEntity(
    @SerializedName("offsides") val offside: Int,
    @SerializedName("shotsOnTarget") val shot: Int,
    @SerializedName("shotsOffTarget") val shotOutField: Int,
    @SerializedName("cornerKicks") val cornerKick: Int,
    @SerializedName("fouls") val fall: Int,
    @SerializedName("yellowCards") val yellowCard: Int,
    @SerializedName("redCards") val redCard: Int,
    @SerializedName("penaltiesMissed") val penaltyLost: Int,
    @SerializedName("ballPossession") val possession: Int
)
