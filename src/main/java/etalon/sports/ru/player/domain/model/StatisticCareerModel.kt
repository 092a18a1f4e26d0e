package etalon.sports.ru.player.domain.model

import java.io.Serializable

/**
 * A squad player's career entry at the team: shirt number, loans in and out, and the player.
 */
data class StatisticCareerModel(
    val team: TeamModel?,
    val number: String,
    val loanIn: TeamLoanModel?,
    val loanOut: TeamLoanModel?,
    val player: TeamPlayerModel
) : Serializable {
    /** The line under the player's name in the squad: the shirt number. */
    val subtitle: String get() = number

    /** The club the player is loaned out to, if any. */
    val loan: TeamLoanModel? get() = loanOut
}
