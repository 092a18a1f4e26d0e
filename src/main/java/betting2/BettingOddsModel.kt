/*
 * Holds the three outcome odds (home, draw and away) as floats.
 */
package betting2

data class BettingOddsModel(
    val home: Float,
    val draw: Float,
    val away: Float
)
