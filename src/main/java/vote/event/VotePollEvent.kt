/*
 * Carries a poll vote: the news item's id and the chosen option.
 */
package vote.event

import app.model2.PollOption

data class VotePollEvent(
    val newsId: String,
    val option: PollOption,
)
