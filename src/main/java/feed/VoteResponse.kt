package feed

import app.blog.model.PollOptionEntity
import com.google.gson.annotations.SerializedName

/** The answer to votePoll: the chosen option with its new counts. */
data class VoteResponse(
    @SerializedName("votePoll")
    val poll: PollOptionEntity?
)
