/*
 * Builds an odds entity from the fragment's h, x and a values, each converted with toFloat and
 * passed in that order.
 */
package app.mapping

import app.fragments.BettingMatchOdsHXAFramgent
import app.model3.OddsEntity

fun BettingMatchOdsHXAFramgent.toStats() = buildStats()

private fun BettingMatchOdsHXAFramgent.buildStats(): OddsEntity {
    return OddsEntity(h.toFloat(), x.toFloat(), a.toFloat())
}
