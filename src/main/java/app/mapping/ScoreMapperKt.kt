/*
 * Builds a logo entity from a bookmaker logo.
 */
package app.mapping

import app.fragments.BettingBookmakerFragment
import app.model3.LogoEntity

fun BettingBookmakerFragment.Logo.toScore() = buildScore()

private fun BettingBookmakerFragment.Logo.buildScore(): LogoEntity {
    // Width and height are parsed from their text form: "120" becomes 120, while text such as
    // "12.5" makes toInt throw NumberFormatException.
    return LogoEntity(
        url = url.toString(),
        width = width.toString().toInt(),
        height = height.toString().toInt()
    )
}
