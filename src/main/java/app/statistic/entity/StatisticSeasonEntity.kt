/*
 * Gson model for one season: id, name, a tournament object and a team standing.
 */
package app.statistic.entity

import com.google.gson.annotations.SerializedName
import entity.StatisticTeamStandingEntity
import entity.VenueEntity

data class StatisticSeasonEntity(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("tournament") val tournament: VenueEntity,
    @SerializedName("teamStanding") val teamStanding: StatisticTeamStandingEntity
)
