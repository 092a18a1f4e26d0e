/*
 * Holds one side of a match, whose team may be null.
 */
package entity

import com.google.gson.annotations.SerializedName

data class SideEntity(
    @SerializedName("team")
    val team: TeamEntity?
)
