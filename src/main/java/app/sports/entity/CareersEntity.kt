/*
 * Gson-mapped pairing of an optional team with an integer active field.
 */
package app.sports.entity

import com.google.gson.annotations.SerializedName
import sports.model.SummaryTeamEntity

data class CareersEntity(
    @SerializedName("team") val team: SummaryTeamEntity?,
    @SerializedName("active") val active: Int
)
