/*
 * Gson-mapped season id and name plus its tournament, referenced by team seasons and matches.
 */
package app.sports.entity

import com.google.gson.annotations.SerializedName

data class LightTournamentSeasonEntity(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("tournament") val tournament: TournamentEntity
)
