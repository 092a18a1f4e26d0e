/*
 * Gson model of a team id with its named groups of seasons.
 */
package app.statistic.entity

import com.google.gson.annotations.SerializedName

data class StatisticTeamEntity(
    @SerializedName("id") val id: String,
    @SerializedName("teamSeasons") val teamSeasons: List<StatisticTeamSeasonEntity>
)
