package app.sports.entity

import com.google.gson.annotations.SerializedName

/**
 * A match's statistics for both sides.
 */
data class EventEntity(
    @SerializedName("id") val id: String,
    @SerializedName("home") val teamHome: StatisticTeamEntity?,
    @SerializedName("away") val teamAway: StatisticTeamEntity?
)
