/*
 * Gson model of one side of a match: score, penalty score, and an optional team and statistics.
 */
package sports.model

import com.google.gson.annotations.SerializedName

/**
 * score and penaltyScore are var and have no defaults.
 */
data class SummarySideTeamEntity(
    @SerializedName("score") var score: Int,
    @SerializedName("penaltyScore") var penaltyScore: Int,
    @SerializedName("team") val team: SummaryTeamEntity? = null,
    @SerializedName("stat") val stat: SummaryStatisticTeamEntity? = null,
)
