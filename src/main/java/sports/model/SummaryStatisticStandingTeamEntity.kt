/*
 * Gson model of a team in a standings row: id, name, logo and kit images, all required.
 */
package sports.model

import com.google.gson.annotations.SerializedName
import app.sports.entity.ImageUrl

data class SummaryStatisticStandingTeamEntity(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("logo") val logo: ImageUrl,
    @SerializedName("kit") val kit: ImageUrl
)
