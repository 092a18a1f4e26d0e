/*
 * Wraps the HXA odds fragment conversion as a BaseDataMapper, returning null for a null fragment.
 */
package app.mapping

import app.fragments.BettingMatchOdsHXAFramgent
import app.model3.OddsEntity
import base.BaseDataMapper

class StatsMapper : BaseDataMapper<BettingMatchOdsHXAFramgent, OddsEntity>() {
    override fun mapEntity(fragment: BettingMatchOdsHXAFramgent?): OddsEntity? {
        return fragment?.toStats()
    }
}
