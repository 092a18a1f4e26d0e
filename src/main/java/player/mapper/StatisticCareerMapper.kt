/*
 * Maps a nullable career-statistics entity to a StatisticCareerModel; null input gives null.
 * Otherwise it delegates to toStatisticCareerModel with the team, player and loan mappers passed
 * in through the constructor.
 */
package player.mapper

import app.player.StatisticCareerEntity
import base.BaseDataMapper
import etalon.sports.ru.player.domain.model.StatisticCareerModel

class StatisticCareerMapper(
    private val teamDataMapper: TeamMapper,
    private val playerMapper: TeamPlayerMapper,
    private val loanMapper: TeamLoanMapper
): BaseDataMapper<StatisticCareerEntity, StatisticCareerModel>() {
    override fun map(item: StatisticCareerEntity?): StatisticCareerModel? {
        return item?.toStatisticCareerModel(teamDataMapper, playerMapper, loanMapper)
    }
}
