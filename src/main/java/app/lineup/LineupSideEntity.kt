/*
 * Gson-mapped side of a match: team, lineup entries and formation, each nullable and defaulting to
 * null.
 */
package app.lineup

import com.google.gson.annotations.SerializedName

data class LineupSideEntity(
    @SerializedName("team") val team: LineupTeamEntity? = null,
    @SerializedName("lineup") val lineupList: List<LineupEntity>? = null,
    @SerializedName("formation") val formation: LineupFormationEntity? = null,
)
