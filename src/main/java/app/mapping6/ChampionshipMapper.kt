/*
 * Builds a BookmakerEntity from a query MatchWidget, mapping its logo through BookmakerLogoMapper
 * and copying the three bonus fields unchanged.
 */
package app.mapping6

import app.fragments.BookmakerFragment
import app.model3.BookmakerEntity

internal fun mapBookmakerEntity(
        matchWidget: BookmakerFragment.MatchWidget,
        logoMapper: BookmakerLogoMapper
): BookmakerEntity {
    return BookmakerEntity(
            logo = logoMapper.mapNonNull(matchWidget.logo),
            url = matchWidget.url.toString(),
            bonusButton = matchWidget.bonusButton,
            bonusButtonText = matchWidget.bonusButtonText,
            bonusNoOddsText = matchWidget.bonusNoOddsText,
            primaryColor = matchWidget.primaryColor.toString(),
            secondaryColor = matchWidget.secondaryColor.toString()
    )
}
