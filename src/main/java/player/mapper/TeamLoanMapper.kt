/*
 * BaseDataMapper over toTeamLoanModel: a null LoanRef maps to null.
 */
package player.mapper

import app.player.LoanRef
import base.BaseDataMapper
import etalon.sports.ru.player.domain.model.TeamLoanModel

class TeamLoanMapper : BaseDataMapper<LoanRef, TeamLoanModel>() {

    override fun map(entity: LoanRef?) =
        entity?.let { toTeamLoanModel(it) }
}
