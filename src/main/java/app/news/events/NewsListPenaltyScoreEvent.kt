/*
 * Carries home and away penalty scores for the match identified by matchId.
 */
package app.news.events

data class NewsListPenaltyScoreEvent(
    val matchId: String,
    val homeScore: Int,
    val awayScore: Int
)
