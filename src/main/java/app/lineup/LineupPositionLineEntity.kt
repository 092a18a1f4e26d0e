/*
 * Gson-mapped named row of a formation, whose item list may be null.
 */
package app.lineup

import com.google.gson.annotations.SerializedName

data class LineupPositionLineEntity(
    @SerializedName("lineName") val lineName: String,
    @SerializedName("items") val items: List<LineupEntity>?
)
