/*
 * Matches, goals and assists for one named tournament within a season.
 */
package model

data class SeasonTournamentModel(
    val name: String,
    val matchesPlayed: Int,
    val goalsScored: Int,
    val assists: Int
)
