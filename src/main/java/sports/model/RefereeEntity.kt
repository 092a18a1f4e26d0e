/*
 * Gson model of one referee, holding a name and a type string.
 */
package sports.model

import com.google.gson.annotations.SerializedName

data class RefereeEntity(
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String
)
