/*
 * Converts a nullable career entity into PlayerCareerModel by handing its team, loan and statistic
 * mappers to the extension map.
 */
package player.mapper

import app.player.PlayerCareerEntity
import base.BaseDataMapper
import etalon.sports.ru.player.domain.model.PlayerCareerModel

/**
 * Маппер для преобразования [PlayerCareerEntity] в [PlayerCareerModel].
 */
class PlayerCareerMapper(
    private val teamDataMapper: TeamMapper,
    private val loanMapper: TeamLoanMapper,
    private val statisticMapper: StatisticBaseMapper
) : BaseDataMapper<PlayerCareerEntity?, PlayerCareerModel?>() {
    override fun map(playerCareerEntity: PlayerCareerEntity?): PlayerCareerModel? {
        // The safe call returns null for a null entity; named arguments bind each injected mapper
        // to the matching parameter of the extension.
        return playerCareerEntity?.map(
            teamDataMapper = teamDataMapper,
            loanMapper = loanMapper,
            statisticMapper = statisticMapper
        )
    }
}
