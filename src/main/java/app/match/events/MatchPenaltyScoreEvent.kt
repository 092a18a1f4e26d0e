/*
 * Holds home and away penalty scores for the match given by matchId.
 */
package app.match.events

data class MatchPenaltyScoreEvent(
    val matchId: String,
    val homeScore: Int,
    val awayScore: Int
)
