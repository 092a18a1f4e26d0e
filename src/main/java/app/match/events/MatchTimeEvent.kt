package app.match.events

/**
 * Links a match identifier to a single integer time value.
 */
data class MatchTimeEvent(
    /**
     * Идентификатор матча
     */
    val matchId: String,
    /**
     * Время матча
     */
    val time: Int
)
