/*
 * Converts a TeamStatFragment.Achievement into an AchievementEntity and returns an entity even for
 * null input. The award name is matched to a PlayerStatCategory, and the value is mapped by the
 * mapper for its award type.
 */
package tournament.mapping

import api.graphql.PlayerAward
import app.fragments.TeamStatFragment
import base.BaseDataMapper
import entity.AchievementEntity
import entity.StatisticNoneEntity
import team.stats.PlayerStatCategory

class StatisticTopPlayersMapper(
    private val statisticTopAssistsMapper: LeagueMapper,
    private val statisticTopScorerMapper: CoachMapper,
    private val statisticToughGuyMapper: ToughGuyEntityMapper
) : BaseDataMapper<TeamStatFragment.Achievement, AchievementEntity>() {

    override fun map(achievement: TeamStatFragment.Achievement?) = AchievementEntity(
        type = achievement?.type?.name?.let {
            try {
                PlayerStatCategory.valueOf(it)
            } catch (e: Throwable) {
                PlayerStatCategory.UNKNOWN
            }
        } ?: PlayerStatCategory.UNKNOWN,
        value = when (achievement?.type) {
            PlayerAward.TOP_ASSIST -> achievement?.value?.asStatTopAssist?.let { statisticTopAssistsMapper.mapNonNull(it) }
            PlayerAward.TOP_SCORER -> achievement?.value?.asStatTopScorer?.let { statisticTopScorerMapper.mapNonNull(it) }
            PlayerAward.TOUGH_GUY -> achievement?.value?.asStatToughGuy?.let { statisticToughGuyMapper.mapNonNull(it) }
            else -> null
        } ?: StatisticNoneEntity()
    )
}
