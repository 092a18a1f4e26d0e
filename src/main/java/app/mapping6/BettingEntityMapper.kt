/*
 * Maps a BettingListQuery.Bookmaker to a MatchWidgetEntity through mapMatchWidgetEntity, leaving
 * the bookmaker part to BookmakerEntityMapper; a null input returns null without calling the
 * helper.
 */
package app.mapping6

import base.BaseDataMapper
import app.comments2.BettingListQuery
import app.model3.MatchWidgetEnitiy as MatchWidgetEntity

class BettingEntityMapper(
    private val bookmakerMapper: BookmakerEntityMapper
) : BaseDataMapper<BettingListQuery.Bookmaker, MatchWidgetEntity>() {

    public override fun mapEntity(entity: BettingListQuery.Bookmaker?): MatchWidgetEntity? {
        return entity?.let { mapMatchWidgetEntity(it, bookmakerMapper) }
    }
}
