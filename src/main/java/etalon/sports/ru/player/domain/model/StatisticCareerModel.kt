package etalon.sports.ru.player.domain.model

/**
 * A squad player's career entry at the team: shirt number, loans in and out, and the player.
 */
data class StatisticCareerModel(
    val team: TeamModel?,
    val number: String,
    val loanIn: TeamLoanModel?,
    val loanOut: TeamLoanModel?,
    val player: TeamPlayerModel
)
