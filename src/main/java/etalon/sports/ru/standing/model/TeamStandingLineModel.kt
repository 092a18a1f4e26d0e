package etalon.sports.ru.standing.model

/** One row of a standing table; the screen reads it under the row's column names. */
data class TeamStandingLineModel(
    val rank: Int,
    val played: Int,
    val win: Int,
    val draw: Int,
    val loss: Int,
    val goalsFor: Int,
    val goalsAgainst: Int,
    val points: Int,
    val currentOutcome: String,
    val team: TeamModel
) {
    val place: Int get() = rank
    val games: Int get() = played
    val wins: Int get() = win
    val draws: Int get() = draw
    val losses: Int get() = loss
    val goalsScored: Int get() = goalsFor
    val goalsConceded: Int get() = goalsAgainst
    val zone: String get() = currentOutcome
}
