package converter

import sports.model.SummarySideTeamEntity

/** The side's crest, or its kit when [useKit] is set and the team has one. */
fun SummarySideTeamEntity.imageUrl(useKit: Boolean): String? = SportConverter.teamLogo(this, useKit)

/** The player's name as the timeline shows it: first and last name, or nothing. */
fun sports.model.StatisticPlayerEntity?.displayName(): String = SportConverter.playerName(this)
