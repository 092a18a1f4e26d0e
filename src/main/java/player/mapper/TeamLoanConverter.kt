/*
 * Copies a LoanRef's id and name as they are into a TeamLoanModel; the public function only
 * forwards to the private builder.
 */
package player.mapper

import app.player.LoanRef
import etalon.sports.ru.player.domain.model.TeamLoanModel

fun toTeamLoanModel(loanRef: LoanRef): TeamLoanModel {
    return buildTeamLoanModel(loanRef)
}

private fun buildTeamLoanModel(loanRef: LoanRef): TeamLoanModel {
    return TeamLoanModel(
        id = loanRef.id,
        name = loanRef.name
    )
}
