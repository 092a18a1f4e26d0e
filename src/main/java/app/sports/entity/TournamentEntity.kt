/*
 * Gson-mapped tournament name with an optional country flag string.
 */
package app.sports.entity

import com.google.gson.annotations.SerializedName

data class TournamentEntity(
    @SerializedName("name") val name: String,
    @SerializedName("countryFlag") val countryFlag: String?
)
