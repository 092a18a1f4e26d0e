/*
 * Gson model of a named group of seasons for one team.
 */
package app.statistic.entity

import com.google.gson.annotations.SerializedName

data class StatisticTeamSeasonEntity(
    @SerializedName("name") val name: String,
    @SerializedName("seasons") val seasons: List<StatisticSeasonEntity>
)
