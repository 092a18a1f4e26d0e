/*
 * Builds a TeamStandingLineModel from a TeamStandingLineEntity by copying rank and groupName
 * unchanged, and map only forwards to the private builder.
 */
package tournament.mapping

import app.model.TeamStandingLineModel
import entity.TeamStandingLineEntity

object TeamStandingLineMapping {
    fun map(item: TeamStandingLineEntity): TeamStandingLineModel =
        mapInternal(item)
    
    private fun mapInternal(item: TeamStandingLineEntity): TeamStandingLineModel {
        return TeamStandingLineModel(
            rank = item.rank,
            groupName = item.groupName
        )
    }
}
