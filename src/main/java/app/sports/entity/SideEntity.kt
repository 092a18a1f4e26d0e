/*
 * One side of a match: a mutable team, score and penalty score, read by Gson.
 */
package app.sports.entity

import com.google.gson.annotations.SerializedName

data class SideEntity(
    @SerializedName("team") var team: TeamEntity?,
    @SerializedName("score") var score: Int,
    @SerializedName("penaltyScore") var penaltyScore: Int
)
