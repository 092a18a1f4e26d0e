package etalon.sports.ru.player.domain.model

/** One club in a player's career, with loans and totals there. */
data class PlayerCareerModel(
    val team: TeamModel?,
    val jerseyNumber: String,
    val teamLoanIn: TeamLoanModel?,
    val teamLoanOut: TeamLoanModel?,
    val statistic: StatisticBaseModel?,
    val active: Int
)
