/*
 * The defaults describe a player with no cards and no goals.
 */
package lineup

data class MatchLineupEventModel(
    val yellowEvent: Boolean = false,
    val redEvent: Boolean = false,
    val yellowRedEvent: Boolean = false,
    val scoreEventCount: Int = 0
)
