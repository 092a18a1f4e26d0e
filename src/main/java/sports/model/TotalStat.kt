/*
 * Gson model whose JSON key stat fills the total property.
 */
package sports.model

import com.google.gson.annotations.SerializedName

data class TotalStat(
    @SerializedName("stat") val total: SummaryVersusStatEntity?
)
