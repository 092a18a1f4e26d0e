/*
 * Gson model for a team: id, name, logo and kit images, and the `lastFive` JSON list mapped to
 * `lastFiveList`.
 */
package standings

import com.google.gson.annotations.SerializedName

data class TeamEntity(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("logo") val logo: KitLogoEntity,
        @SerializedName("kit") val kit: KitLogoEntity,
        @SerializedName("lastFive") val lastFiveList: List<LastEntity>
)
