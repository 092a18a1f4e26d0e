/*
 * Gson-mapped formation: a code plus the position lines that group its players.
 */
package app.lineup

import com.google.gson.annotations.SerializedName

data class LineupFormationEntity(
    @SerializedName("code") val code: String,
    @SerializedName("positionLine") val positionLineList: List<LineupPositionLineEntity>
)
