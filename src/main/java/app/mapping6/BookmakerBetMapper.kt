/*
 * Builds a MatchWidgetEntity from a query bookmaker, taking the id from its bookmakerFragment and
 * mapping that fragment's matchWidget through BookmakerEntityMapper.mapNonNull.
 */
package app.mapping6

import app.comments2.BettingListQuery
import app.model3.MatchWidgetEnitiy as MatchWidgetEntity

internal fun mapMatchWidgetEntity(
    bookmaker: BettingListQuery.Bookmaker,
    bookmakerMapper: BookmakerEntityMapper
): MatchWidgetEntity {
    return MatchWidgetEntity(
        id = bookmaker.fragments.bookmakerFragment.id,
        bookmaker = bookmakerMapper.mapNonNull(bookmaker.fragments.bookmakerFragment.matchWidget)
    )
}
