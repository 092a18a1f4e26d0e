package format

import etalon.sports.ru.player.domain.model.PlayerCareerModel
import etalon.sports.ru.player.domain.model.PlayerModel
import etalon.sports.ru.player.domain.model.TeamModel
import java.text.SimpleDateFormat
import java.util.Locale

/** The club a player plays for now, as the player header shows it. The server names no league. */
data class ClubCareer(val team: TeamModel?, val leagueName: String? = null)

/** The player's active club career, if any. */
fun List<PlayerCareerModel>.findClubCareer(): ClubCareer? =
    firstOrNull { it.active == 1 && it.team?.type == "club" }?.let { ClubCareer(it.team) }

/** The header's name line: the player's name and, when he has one, his shirt number at his club. */
fun PlayerModel.buildPlayerInfo(): StringBuilder = StringBuilder().apply {
    append(listOf(firstName, lastName).filter { it.isNotEmpty() }.joinToString(" ").ifEmpty { name })
    careers.firstOrNull { it.active == 1 && it.team?.type == "club" }?.jerseyNumber
        ?.takeIf { it.isNotEmpty() }?.let { append(" #").append(it) }
}

/** A date sent as yyyy-MM-dd, written the way the device's language writes dates; as sent if it does not parse. */
fun String.formatDateForLocale(): String =
    runCatching {
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(this)!!
        SimpleDateFormat.getDateInstance(SimpleDateFormat.LONG, Locale.getDefault()).format(date)
    }.getOrDefault(this)

/** The address of the team's logo. */
fun TeamModel.buildLogoUrl(): String? = avatar?.url
