/*
 * Wraps the earlier matches read from the JSON key "matches" as summary entities.
 */
package sports.model

import com.google.gson.annotations.SerializedName

data class HeadToHeadLastMatches(
    @SerializedName("matches") val matches: List<SummaryMatchEntity> = emptyList()
)
