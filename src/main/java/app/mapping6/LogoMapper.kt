/*
 * Flattens a MatchWidgetEntity into a BettingBookmakerModel. The id comes from the entity itself
 * and the logo is mapped through BookmakerLogoModelMapper. Every other field is copied unchanged
 * from the nested bookmaker entity.
 */
package app.mapping6

import betting2.BettingBookmakerModel as BookmakerModel
import app.model3.MatchWidgetEnitiy as MatchWidgetEntity

internal fun mapBookmakerModel(
        entity: MatchWidgetEntity,
        logoMapper: BookmakerLogoModelMapper
): BookmakerModel {
    return BookmakerModel(
            id = entity.id,
            logo = logoMapper.mapNonNull(entity.bookmaker.logo),
            url = entity.bookmaker.url,
            bonusButton = entity.bookmaker.bonusButton,
            bonusButtonText = entity.bookmaker.bonusButtonText,
            bonusNoOddsText = entity.bookmaker.bonusNoOddsText,
            primaryColor = entity.bookmaker.primaryColor,
            secondaryColor = entity.bookmaker.secondaryColor
    )
}
