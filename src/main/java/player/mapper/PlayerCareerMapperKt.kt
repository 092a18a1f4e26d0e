package player.mapper

import app.player.PlayerCareerEntity
import etalon.sports.ru.player.domain.model.PlayerCareerModel

/**
 * Loan-in and loan-out share one mapper; team and statistic go through map.
 */
internal fun PlayerCareerEntity.map(
    teamDataMapper: TeamMapper,
    loanMapper: TeamLoanMapper,
    statisticMapper: StatisticBaseMapper
) = PlayerCareerModel(
    team = teamDataMapper.map(team),
    jerseyNumber = jerseyNumber,
    teamLoanIn = loanMapper.map(teamLoanIn),
    teamLoanOut = loanMapper.map(teamLoanOut),
    statistic = statisticMapper.map(statistic),
    active = active
)
