/*
 * A team's id with its logo and kit images; any may be null.
 */
package app.sports.entity

import com.google.gson.annotations.SerializedName

data class StatisticEntity(
    @SerializedName("id") val id: String?,
    @SerializedName("logo") val logo: ImageUrl?,
    @SerializedName("kit") val kit: ImageUrl?
)
