/*
 * Gson model for one standings row: the team's rank, games played, wins, draws, losses, goals
 * scored and conceded, points, the `current_outcome` string mapped to `currentOutcome`, and the
 * team itself.
 */
package standings

import com.google.gson.annotations.SerializedName

data class TeamStandingLineEntity(
        @SerializedName("rank") val rank: Int,
        @SerializedName("played") val played: Int,
        @SerializedName("win") val win: Int,
        @SerializedName("draw") val draw: Int,
        @SerializedName("loss") val loss: Int,
        @SerializedName("goalsFor") val goalsFor: Int,
        @SerializedName("goalsAgainst") val goalsAgainst: Int,
        @SerializedName("points") val points: Int,
        @SerializedName("current_outcome") val currentOutcome: String,
        @SerializedName("team") val team: TeamEntity
)
