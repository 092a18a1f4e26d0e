/*
 * Holds a match's winner result and its home and away sides, each of which may be null.
 */
package entity

import api.graphql.MatchResult
import com.google.gson.annotations.SerializedName

data class MatchEntity(
    @SerializedName("winner")
    val winner: MatchResult?,
    @SerializedName("home")
    val home: SideEntity?,
    @SerializedName("away")
    val away: SideEntity?
)
