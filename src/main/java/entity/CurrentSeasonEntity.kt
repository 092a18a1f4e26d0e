/*
 * Describes a current season: its id and name, the tournament as a SeasonEntity, and the team
 * standing.
 */
package entity

import com.google.gson.annotations.SerializedName

data class CurrentSeasonEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("tournament")
    val tournament: SeasonEntity,
    @SerializedName("teamStanding")
    val teamStanding: TeamStandingEntity
)
