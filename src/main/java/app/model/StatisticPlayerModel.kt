/*
 * Per-player statistics, holding only the number of matches played.
 */
package app.model

data class StatisticPlayerModel(val matchesPlayed: Int)
