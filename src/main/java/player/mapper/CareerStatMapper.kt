/*
 * Adapts player-team data to the BaseDataMapper contract: a null PlayerTeamEntity yields null, and
 * otherwise the extension map receives both injected statistic mappers.
 */
package player.mapper

import app.player.PlayerTeamEntity
import base.BaseDataMapper
import model.PlayerTeamModel

class CareerStatMapper(
    private val careerMapper: StatisticCareerMapper,
    private val baseMapper: StatisticBaseMapper,
) : BaseDataMapper<PlayerTeamEntity?, PlayerTeamModel?>() {
    override fun map(playerTeamEntity: PlayerTeamEntity?): PlayerTeamModel? {
        return playerTeamEntity?.map(careerMapper, baseMapper)
    }
}
