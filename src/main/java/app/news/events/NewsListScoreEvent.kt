/*
 * Carries home and away scores for the match identified by matchId.
 */
package app.news.events

data class NewsListScoreEvent(
    val matchId: String,
    val homeScore: Int,
    val awayScore: Int
)
