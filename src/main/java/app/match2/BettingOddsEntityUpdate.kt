/*
 * Pairs a match id with the odds update to apply to it.
 */
package app.match2

data class BettingOddsEntityUpdate(
   val id: String,
   val statisticMatch: MatchEntityUpdate,
)
