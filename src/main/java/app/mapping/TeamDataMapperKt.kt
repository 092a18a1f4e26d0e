/*
 * Builds a bookmaker entity from a match widget, mapping its logo through the ScoreMapper and
 * copying the link, bonus texts and colors.
 */
package app.mapping

import app.fragments.BettingBookmakerFragment
import app.model3.BookmakerEntity

fun BettingBookmakerFragment.MatchWidget.toTeamData(logoMapper: ScoreMapper) = buildTeamData(logoMapper)

private fun BettingBookmakerFragment.MatchWidget.buildTeamData(logoMapper: ScoreMapper): BookmakerEntity {
    // mapNonNull throws if the logo maps to null; url and both colors are stored as their toString
    // text.
    return BookmakerEntity(
        logo = logoMapper.mapNonNull(logo),
        url = url.toString(),
        bonusButton = bonusButton,
        bonusButtonText = bonusButtonText,
        bonusNoOddsText = bonusNoOddsText,
        primaryColor = primaryColor.toString(),
        secondaryColor = secondaryColor.toString()
    )
}
