/*
 * Wraps one team's standing, read from the JSON key "teamStanding".
 */
package sports.model

import com.google.gson.annotations.SerializedName

data class SummaryStatisticSeasonEntity(
    @SerializedName("teamStanding") val teamStanding: SummaryTeamStandingEntity
)
