/*
 * Wraps mapTeam as a BaseDataMapper, turning a player's career team fragment into a summary team
 * entity, with null mapping to null.
 */
package mapper4

import app.fragments.StatPlayerFullFragment
import base.BaseDataMapper
import sports.model.SummaryTeamEntity

class TeamMapper : BaseDataMapper<StatPlayerFullFragment.Team, SummaryTeamEntity>() {

    override fun mapEntity(team: StatPlayerFullFragment.Team?): SummaryTeamEntity? =
        team?.let { mapTeam(team = it) }
}
