/*
 * Gson-mapped team with id, name, logo and kit as ImageUrl values, and an optional lastFive list.
 */
package app.sports.entity

import com.google.gson.annotations.SerializedName

data class TeamEntity(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("logo") val logo: ImageUrl,
    @SerializedName("kit") val kit: ImageUrl,
    @SerializedName("lastFive") val lastFiveList: List<LastFiveEntity>?
)
