/*
 * Carries an integer time value for the match identified by matchId.
 */
package app.news.events

data class NewsListTimeEvent(
    val matchId: String,
    val time: Int
)
