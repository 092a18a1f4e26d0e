/*
 * Carries a match id with home and away penalty scores as one immutable value.
 */
package app.matchevent

data class MatchListPenaltyScoreEvent(
    val matchId: String,
    val homeScore: Int,
    val awayScore: Int
)
