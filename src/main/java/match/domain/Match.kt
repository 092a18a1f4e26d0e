package match.domain

import matchstatus.MatchStatus

/** A match's status with the ids of its teams and season, as the match screen picks its tabs from it. */
data class Match(
    val id: String,
    val status: MatchStatus,
    val home: Model?,
    val away: Model?,
    val season: Season,
)
