/*
 * Gson-mapped standing that holds only the "total" table of summary lines.
 */
package sports.model

import com.google.gson.annotations.SerializedName

data class SummaryTeamStandingEntity(
    @SerializedName("total") val total: List<SummaryStatisticStandingLineEntity>
)
