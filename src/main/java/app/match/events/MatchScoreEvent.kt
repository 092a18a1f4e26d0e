/*
 * Holds home and away score values for the match given by matchId.
 */
package app.match.events

data class MatchScoreEvent(
    val matchId: String,
    val homeScore: Int,
    val awayScore: Int
)
