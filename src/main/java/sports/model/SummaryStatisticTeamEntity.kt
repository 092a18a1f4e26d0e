/*
 * Per-team match statistics: shots on target, shots off target and ball possession, each an Int
 * defaulting to 0.
 */
package sports.model

import com.google.gson.annotations.SerializedName

data class SummaryStatisticTeamEntity(
    @SerializedName("shotsOnTarget") val shotsOnTarget: Int = 0,
    @SerializedName("shotsOffTarget") val shotsOffTarget: Int = 0,
    @SerializedName("ballPossession") val ballPossession: Int = 0
)
