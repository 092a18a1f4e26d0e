/*
 * Display helpers for sports screens: reformatting yyyy-MM-dd dates with a Spanish locale,
 * choosing a team's current or stored name, building a player's display name and finding a club
 * career entry. Both date helpers share one SimpleDateFormat, setting its pattern before each
 * parse and format.
 */
package app.sports.format

import etalon.sports.ru.extension.isDottedDateFormat
import etalon.sports.ru.player.domain.model.PlayerCareerModel
import etalon.sports.ru.player.domain.model.PlayerModel
import etalon.sports.ru.player.domain.model.TeamModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shared state: each helper sets both patterns itself, so nothing depends on the pattern left by
 * an earlier call.
 */
private var dateFormat: SimpleDateFormat = SimpleDateFormat("", Locale("es"))

private fun formatDate(dateString: String): String {
    dateFormat.applyPattern("yyyy-MM-dd")
    val date = dateFormat.parse(dateString)
    dateFormat.applyPattern("dd MMM yyyy")
    return dateFormat.format(date)
}

private fun formatDateWithDot(dateString: String): String {
    dateFormat.applyPattern("yyyy-MM-dd")
    val date = dateFormat.parse(dateString)
    dateFormat.applyPattern("dd. MMM yyyy")
    return dateFormat.format(date)
}

/**
 * Empty input is returned as is; "2021-03-05" prints as 05, a Spanish month abbreviation and 2021,
 * with a dot after the day in the dotted branch.
 */
fun String.formatDateForLocale() = if (isNotEmpty()) {
    if (isDottedDateFormat()) formatDateWithDot(this)
    else formatDate(this)
} else this

fun TeamModel.getTeamName(isCurrent: Boolean) =
    if (isCurrent) currentInfo.name else info.name

fun PlayerModel.buildPlayerInfo() =
    StringBuilder().apply {
        // With only a last name set, the text starts with a newline.
        if (firstName.isEmpty() && lastName.isEmpty()) {
            append(name)
        } else {
            if (firstName.isNotEmpty()) append(firstName)
            if (lastName.isNotEmpty()) append('\n').append(lastName)
        }
    }

/**
 * Returns the first entry with status 1 and team type "club"; entries with a null team are
 * skipped.
 */
fun List<PlayerCareerModel>.findClubCareer(): PlayerCareerModel? {
    for (item in this) {
        if (item.status == 1) {
            if (item.team?.type == "club") {
                return item
            }
        }
    }
    return null
}
