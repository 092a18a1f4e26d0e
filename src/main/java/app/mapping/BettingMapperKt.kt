/*
 * Builds the bookmaker-odds entity from a betting entry and its nested fragments.
 */
package app.mapping

import app.fragments.BettingMatchOddsEntryFragment
import app.model3.BookmakerOddsEntity
import app.model3.MatchWidgetEnitiy

fun BettingMatchOddsEntryFragment.toBetting(bookmakerMapper: TeamEntityMapper, oddsMapper: StatsMapper) =
    buildBetting(bookmakerMapper, oddsMapper)

private fun BettingMatchOddsEntryFragment.buildBetting(bookmakerMapper: TeamEntityMapper, oddsMapper: StatsMapper): BookmakerOddsEntity {
    // Odds go through map, so a missing hxa block gives null odds, while the bookmaker widget goes
    // through mapNonNull and throws if it maps to null.
    return BookmakerOddsEntity(
        odds = oddsMapper.map(hxa?.fragments?.bettingMatchOdsHXAFramgent),
        matchWidget = MatchWidgetEnitiy(
            id = bookmaker.fragments.bettingBookmakerFragment.id,
            bookmaker = bookmakerMapper.mapNonNull(bookmaker.fragments.bettingBookmakerFragment.matchWidget)
        )
    )
}
