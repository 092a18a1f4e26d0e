/*
 * Builds a StatisticCareerModel from a career entity. The team and the player go through their own
 * mappers, one loanMapper serves both the incoming and outgoing loan, and jerseyNumber becomes
 * number.
 */
package player.mapper

import app.player.StatisticCareerEntity
import etalon.sports.ru.player.domain.model.StatisticCareerModel

fun StatisticCareerEntity.toStatisticCareerModel(
    teamDataMapper: TeamMapper,
    playerMapper: TeamPlayerMapper,
    loanMapper: TeamLoanMapper
): StatisticCareerModel {
    return with(this) {
        StatisticCareerModel(
            team = teamDataMapper.map(team),
            number = jerseyNumber,
            loanIn = loanMapper.map(teamLoanIn),
            loanOut = loanMapper.map(teamLoanOut),
            player = playerMapper.mapNonNull(player)
        )
    }
}
