/*
 * Gson-mapped team summary where id and name come from JSON keys of the same names. The logo, kit,
 * the "lastFive" list (held as lastFiveList) and type are optional and default to null when built
 * in code.
 */
package sports.model

import app.sports.entity.ImageUrl
import app.sports.entity.LastFiveEntity
import com.google.gson.annotations.SerializedName

data class SummaryTeamEntity(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("logo") val logo: ImageUrl? = null,
    @SerializedName("kit") val kit: ImageUrl? = null,
    @SerializedName("lastFive") val lastFiveList: List<LastFiveEntity>? = null,
    @SerializedName("type") val type: String? = null
)
