package app.blog.model

import com.google.gson.annotations.SerializedName

/**
 * Модель опроса.
 */
data class PollEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("ctime")
    val ctime: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("options")
    val optionList: List<PollOptionEntity>,
    @SerializedName("voteInfo")
    val voteInfo: VoteInfoEntity?,
) : BlockContent
