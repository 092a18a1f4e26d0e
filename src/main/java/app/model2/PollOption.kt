package app.model2

/** One option of a poll. */
data class PollOption(
    val id: String,
    val title: String,
    val votesCount: Int,
    val order: Int,
    val percents: Int,
)
