/*
 * Describes one earlier match; scheduledAtStamp defaults to zero when it is not given.
 */
package model

data class PreviousMatchModel(
        val teamName: String?,
        val winner: Winner?,
        val homeScore: Int,
        val awayScore: Int,
        val isHome: Boolean,
        val tournamentName: String,
        val scheduledAtStamp: Long = 0L
)
