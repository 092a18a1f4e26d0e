/*
 * Season-wide totals of matches played, goals scored and assists.
 */
package model

data class SeasonTotalModel(
    val matchesPlayed: Int,
    val goalsScored: Int,
    val assists: Int
)
