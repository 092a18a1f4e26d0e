package app.model2

/** A poll block of an article; voteInfo holds the user's vote. */
data class PollDescription(
    val id: String,
    val createdTime: Long,
    val title: String,
    val options: List<PollOption>,
    val voteInfo: VoteInfoModel?,
) : ContentElement
