package app.statistic.entity

import com.google.gson.annotations.SerializedName

/**
 * Each property reads the key named in its annotation.
 */
data class StatisticSeasonEntity(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("tournament") val tournament: AnalyticsProperties,
    @SerializedName("teamStanding") val teamStanding: TeamStanding
)
