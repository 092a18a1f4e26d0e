/*
 * Maps an AchievementEntity to an AchievementModel, keeping its type and converting its value by
 * runtime class to a top-assists, top-scorer or tough-guy model.
 */
package tournament.mapping

import app.model.AchievementModel
import app.model.StatisticEmptyModel
import base.BaseDataMapper
import entity.AchievementEntity
import entity.StatisticTopAssistsEntity
import entity.StatisticTopScorerEntity
import entity.StatisticToughGuyEntity

class StatisticTopPlayersDomainMapper(
    private val statisticTopAssistsMapper: LeagueDtoMapper,
    private val statisticTopScorerMapper: TopScorerDomainMapper,
    private val statisticToughGuyMapper: ToughGuyDomainMapper
) : BaseDataMapper<AchievementEntity, AchievementModel>() {

    /**
     * A null achievement or a null value yields null rather than a model.
     */
    override fun map(achievement: AchievementEntity?) =
        achievement?.value?.let { statistic ->
            AchievementModel(
                achievement.type,
                when (statistic) {
                    is StatisticTopAssistsEntity -> statisticTopAssistsMapper.mapNonNull(statistic)
                    is StatisticTopScorerEntity -> statisticTopScorerMapper.mapNonNull(statistic)
                    is StatisticToughGuyEntity -> statisticToughGuyMapper.mapNonNull(statistic)
                    else -> StatisticEmptyModel()
                })
        }
}
