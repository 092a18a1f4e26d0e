/*
 * Maps an OddsEntity to a BettingOddsModel through mapBettingOddsModel, and returns null for a
 * null input.
 */
package app.mapping6

import base.BaseDataMapper
import betting2.BettingOddsModel
import app.model3.OddsEntity

class OddsMapper : BaseDataMapper<OddsEntity, BettingOddsModel>() {

    public override fun mapEntity(entity: OddsEntity?): BettingOddsModel? {
        return entity?.let { mapBettingOddsModel(it) }
    }
}
