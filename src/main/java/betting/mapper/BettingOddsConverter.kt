/*
 * Adapts the betting-odds fragment mapping to the base mapper contract, turning a null fragment
 * into a null summary entity.
 */
package betting.mapper

import app.fragments.BettingOddsFragment
import app.mapping.BettingMapper
import base.BaseDataMapper
import sports.model.SummaryMatchEntity

class BettingOddsConverter(
    private val bettingOddsMapper: BettingMapper
) : BaseDataMapper<BettingOddsFragment?, SummaryMatchEntity?>() {

    override fun mapEntity(entity: BettingOddsFragment?): SummaryMatchEntity? {
        return entity?.let { mapBettingOdds(it, bettingOddsMapper) }
    }

}
