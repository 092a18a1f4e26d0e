/*
 * Carries a match id with home and away scores as one immutable value.
 */
package app.matchevent

data class MatchListScoreEvent(
    val matchId: String,
    val homeScore: Int,
    val awayScore: Int
)
