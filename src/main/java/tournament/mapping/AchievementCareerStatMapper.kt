/*
 * Converts a TeamStatFragment.Roster into a RosterEntity by passing it and three child mappers to
 * PlayerStatMapperUtil; a null roster yields null.
 */
package tournament.mapping

import app.fragments.TeamStatFragment
import base.BaseDataMapper
import entity.RosterEntity

class AchievementCareerStatMapper(
    private val achievementEntityDataMapper: StatisticTopPlayersMapper,
    private val careerEntityDataMapper: CareerEntityMapper,
    private val statisticPlayerEntityDataMapper: RoundMapper
) : BaseDataMapper<TeamStatFragment.Roster, RosterEntity>() {

    override fun map(roster: TeamStatFragment.Roster?) =
        roster?.let {
            // The achievements, career and stat parts are each converted by their own mapper
            // there.
            PlayerStatMapperUtil.toDomain(
                it,
                achievementEntityDataMapper,
                careerEntityDataMapper,
                statisticPlayerEntityDataMapper
            )
        }
}
