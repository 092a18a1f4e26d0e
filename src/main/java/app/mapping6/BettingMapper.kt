/*
 * Converts a BookmakerOddsEntity into a BettingModel by handing its two injected mappers to
 * mapBettingModel; a null input returns null and neither mapper runs.
 */
package app.mapping6

import base.BaseDataMapper
import betting2.BettingModel
import app.model3.BookmakerOddsEntity

class BettingMapper(
    private val oddsMapper: OddsMapper,
    private val bookmakerMapper: BookmakerMapper
) : BaseDataMapper<BookmakerOddsEntity, BettingModel>() {

    public override fun mapEntity(entity: BookmakerOddsEntity?): BettingModel? {
        return entity?.let { mapBettingModel(it, oddsMapper, bookmakerMapper) }
    }
}
