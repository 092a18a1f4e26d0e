/*
 * Gson model of one row of a standings table: rank, games played, goals for and against, points
 * and the team.
 */
package sports.model

import com.google.gson.annotations.SerializedName

data class SummaryStatisticStandingLineEntity(
    @SerializedName("rank") val rank: Int,
    @SerializedName("played") val played: Int,
    @SerializedName("goalsFor") val goalsFor: Int,
    @SerializedName("goalsAgainst") val goalsAgainst: Int,
    @SerializedName("points") val points: Int,
    @SerializedName("team") val team: SummaryStatisticStandingTeamEntity
)
