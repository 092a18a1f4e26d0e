package app.match.model

import matchstatus.MatchStatus

/** A match's status with the ids of its teams and season, which the match screen's tabs need. */
data class MatchModel(
    val matchId: String,
    val status: MatchStatus,
    val home: TeamRef?,
    val away: TeamRef?,
    val season: SeasonRef,
)

data class TeamRef(val id: TeamId)

@JvmInline
value class TeamId(val value: String)

data class SeasonRef(val id: String)
