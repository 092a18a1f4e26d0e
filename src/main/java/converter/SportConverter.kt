package converter

import etalon.sports.ru.match.model.SideModel

/** Turns match models into what the match rows show. */
object SportConverter {
    /** The team's crest, or its kit when [useKit] is set and the team has one. */
    fun getLogoUrl(side: SideModel, useKit: Boolean): String? {
        val team = side.team ?: return null
        return (if (useKit) team.kit ?: team.logo else team.logo)?.url
    }
}

fun SideModel.logoUrl(useKit: Boolean): String? = SportConverter.getLogoUrl(this, useKit)

fun SideModel.convert(useKit: Boolean): String? = SportConverter.getLogoUrl(this, useKit)

/** The whole minutes of a match minute such as "45" or "90+3"; 0 when there are none. */
fun String?.minutesOf(): Int =
    this?.split('+')?.sumOf { it.trim().filter(Char::isDigit).toIntOrNull() ?: 0 } ?: 0
