/*
 * Copies the home, draw and away odds of an OddsEntity unchanged into a BettingOddsModel.
 */
package app.mapping6

import betting2.BettingOddsModel
import app.model3.OddsEntity

internal fun mapBettingOddsModel(
        entity: OddsEntity
): BettingOddsModel {
    return BettingOddsModel(
            home = entity.home,
            draw = entity.draw,
            away = entity.away
    )
}
