/*
 * Maps a betting odds entry to a bookmaker-odds entity, passing the bookmaker widget and the odds
 * to the two injected mappers; a null entry yields null.
 */
package app.mapping

import app.fragments.BettingMatchOddsEntryFragment
import app.model3.BookmakerOddsEntity
import base.BaseDataMapper

class BettingMapper(
    private val bettingBookmakerEntityDataMapper: TeamEntityMapper,
    private val bettingMatchOddsHXAEntityDataMapper: StatsMapper
) : BaseDataMapper<BettingMatchOddsEntryFragment, BookmakerOddsEntity>() {
    override fun mapEntity(fragment: BettingMatchOddsEntryFragment?): BookmakerOddsEntity? {
        return fragment?.toBetting(bettingBookmakerEntityDataMapper, bettingMatchOddsHXAEntityDataMapper)
    }
}
