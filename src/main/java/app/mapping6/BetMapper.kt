/*
 * Builds a BettingModel from a BookmakerOddsEntity, converting its odds with OddsMapper and its
 * matchWidget with BookmakerMapper; BettingMapper calls it only for non-null input.
 */
package app.mapping6

import betting2.BettingModel
import app.model3.BookmakerOddsEntity

internal fun mapBettingModel(
        entity: BookmakerOddsEntity,
        oddsMapper: OddsMapper,
        bookmakerMapper: BookmakerMapper
): BettingModel {
    return BettingModel(
            bettingOdds = oddsMapper.map(entity.odds),
            bookmaker = bookmakerMapper.mapNonNull(entity.matchWidget)
    )
}
