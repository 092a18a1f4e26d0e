package converter

import sports.model.SummarySideTeamEntity

/** The side's crest, or its kit when [useKit] is set and the team has one. */
fun SummarySideTeamEntity.imageUrl(useKit: Boolean): String? = SportConverter.teamLogo(this, useKit)

/** The player's name as the timeline shows it: first and last name, or nothing. */
fun sports.model.StatisticPlayerEntity?.displayName(): String = SportConverter.playerName(this)

fun SummarySideTeamEntity.toIconUrl(useKit: Boolean): String? = imageUrl(useKit)

fun logoUrl(side: SummarySideTeamEntity, useKit: Boolean): String? = side.imageUrl(useKit)

/** The running minute as a number: "45+2" is 45, text without digits is 0. */
fun String.toMinutes(): Int = takeWhile { it.isDigit() }.toIntOrNull() ?: 0
