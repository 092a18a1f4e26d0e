package etalon.sports.ru.player.domain.model

import java.io.Serializable

/** One club in a player's career, with loans and totals there. */
data class PlayerCareerModel(
    val team: TeamModel?,
    val jerseyNumber: String,
    val teamLoanIn: TeamLoanModel?,
    val teamLoanOut: TeamLoanModel?,
    val statistic: StatisticBaseModel?,
    val active: Int
) : Serializable {
    val statistics: StatisticBaseModel? get() = statistic
}
