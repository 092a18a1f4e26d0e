package app.model

import team.stats.MatchOutcome

/**
 * winner, home and away are all nullable and need null checks.
 */
data class MatchModel(
    val winner: MatchOutcome?,
    val home: SideModel?,
    val away: SideModel?,
)

/** The name the mappers and the other models use. */
typealias MatchModel2 = MatchModel
