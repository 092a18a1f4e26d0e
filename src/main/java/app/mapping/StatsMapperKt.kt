package app.mapping

import app.fragments.BettingMatchOddsFragment
import app.model3.OddsEntity

fun BettingMatchOddsFragment.toStats() = buildStats()

private fun BettingMatchOddsFragment.buildStats(): OddsEntity {
    // The values are passed by position in H, X, A order, so reordering silently swaps them.
    return OddsEntity(oddsH.toFloat(), oddsX.toFloat(), oddsA.toFloat())
}
