/*
 * Holds one standing line: a rank and the name of its group.
 */
package entity

import com.google.gson.annotations.SerializedName

data class TeamStandingLineEntity(
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("groupName")
    val groupName: String
)
