package converter

import etalon.sports.ru.match.model.SideModel
import matchstatus.MatchStatus
import sports.position.PlayerPosition

/**
 * Turns the stat API's match status and player position strings into the app's enums, and match
 * models into what the match rows show.
 */
object SportConverter {

    fun toMatchStatus(status: String?): MatchStatus = status.toMatchStatus()

    fun convertStatus(status: String?): MatchStatus = status.toMatchStatus()

    fun parseMatchStatus(status: String?): MatchStatus = status.toMatchStatus()

    /** An unknown or missing position is UNKNOWN. */
    fun toPosition(position: String?): PlayerPosition = when (position?.lowercase()) {
        "goalkeeper" -> PlayerPosition.GOALKEEPER
        "defender" -> PlayerPosition.DEFENDER
        "midfielder" -> PlayerPosition.MIDFIELDER
        "forward" -> PlayerPosition.FORWARD
        else -> PlayerPosition.UNKNOWN
    }

    /** The side's crest, or its kit when [useKit] is set and the team has one. */
    fun teamLogo(side: sports.model.SummarySideTeamEntity, useKit: Boolean): String? {
        val team = side.team ?: return null
        return (if (useKit) team.kit ?: team.logo else team.logo)?.url
    }

    /** The team's crest, or its kit when [useKit] is set and the team has one. */
    fun teamLogo(team: sports.model.SummaryTeamEntity, useKit: Boolean): String? =
        (if (useKit) team.kit ?: team.logo else team.logo)?.url

    fun logoUrl(team: sports.model.SummaryTeamEntity, useKit: Boolean): String? = teamLogo(team, useKit)

    /** The player's first and last name; nothing for no player. */
    fun playerName(player: sports.model.StatisticPlayerEntity?): String =
        listOfNotNull(player?.firstName, player?.lastName).filter { it.isNotEmpty() }.joinToString(" ")

    fun convert(player: sports.model.StatisticPlayerEntity?): String = playerName(player)

    fun sideTeamLogo(side: sports.model.SummarySideTeamEntity, useKit: Boolean): String? = teamLogo(side, useKit)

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

/** A stat match status ("not_started", "live", "ended", ...) as the match screens tell them apart. */
fun String?.toMatchStatus(): MatchStatus = when (this?.lowercase()) {
    "not_started", "notstarted", "scheduled" -> MatchStatus.NOT_STARTED
    "live", "inprogress", "in_progress" -> MatchStatus.LIVE
    "ended", "closed", "finished" -> MatchStatus.RESULT
    "postponed" -> MatchStatus.POSTPONED
    "cancelled", "canceled" -> MatchStatus.CANCELLED
    else -> MatchStatus.UNKNOWN
}

/** The team's crest, or its kit when [useKit] is set. */
fun statistic.StatisticSideModel.logoUrl(useKit: Boolean): String? =
    team?.let { if (useKit) it.kit.url else it.logo.url }
