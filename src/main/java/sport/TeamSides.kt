package sport

import sports.model.SummarySideTeamEntity

/** The side's crest, or its kit when [useKit] is set and the team has one. */
fun SummarySideTeamEntity.teamLogo(useKit: Boolean): String? {
    val team = team ?: return null
    return (if (useKit) team.kit ?: team.logo else team.logo)?.url
}

/** The running minute as the match rows show it: "90+3" stays, a blank one is "0". */
fun formatMinute(minute: String?): String = minute?.trim()?.takeIf { it.isNotEmpty() } ?: "0"
