/*
 * Pairs a match id with an integer time as one immutable value.
 */
package app.matchevent

data class MatchListTimeEvent(
    val matchId: String,
    val time: Int
)
