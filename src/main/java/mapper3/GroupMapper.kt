/*
 * Converts a season's team standing into its entity and hands each total row to the participant
 * mapper; a null standing maps to null.
 */
package mapper3

import entity.StatisticTeamStandingEntity
import app.fragments.StatSeasonFragment
import base.BaseDataMapper

class GroupMapper(
    private val mapper: ParticipantMapper
) : BaseDataMapper<StatSeasonFragment.TeamStanding, StatisticTeamStandingEntity>() {

    override fun map(teamStanding: StatSeasonFragment.TeamStanding?): StatisticTeamStandingEntity? {
        return teamStanding?.map(
            mapper = mapper
        )
    }
}
