/*
 * Gson-mapped team with id and name; the type may be null.
 */
package app.lineup

import com.google.gson.annotations.SerializedName

data class LineupTeamEntity(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String? = null
)
