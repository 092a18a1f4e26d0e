/*
 * Gson-mapped tournament with an id and a name from matching JSON keys.
 */
package sports.model

import com.google.gson.annotations.SerializedName

data class TournamentEntity(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
)
