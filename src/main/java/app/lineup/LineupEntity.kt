/*
 * Gson-mapped entry for one player in a lineup; the player may be null and lineupOrder defaults to
 * 0.
 */
package app.lineup

import com.google.gson.annotations.SerializedName

data class LineupEntity(
    @SerializedName("jersey_number") val jerseyNumber: String,
    @SerializedName("player") val player: LineupPlayerEntity? = null,
    @SerializedName("lineupStarting") val lineupStarting: Boolean,
    @SerializedName("lineupOrder") val lineupOrder: Int = 0
)
