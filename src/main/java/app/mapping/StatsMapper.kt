package app.mapping

import app.fragments.BettingMatchOddsFragment
import app.model3.OddsEntity
import base.BaseDataMapper

class StatsMapper : BaseDataMapper<BettingMatchOddsFragment, OddsEntity>() {
    /**
     * Gives null for a null fragment, else the parsed odds.
     */
    override fun mapEntity(fragment: BettingMatchOddsFragment?): OddsEntity? {
        return fragment?.toStats()
    }
}
