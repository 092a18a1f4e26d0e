/*
 * Holds the poll option from JSON key votedOption, nullable, with no default.
 */
package app.blog.model

import com.google.gson.annotations.SerializedName

data class VoteInfoEntity(
    @SerializedName("votedOption")
    val votedOption: PollOptionEntity?
)
