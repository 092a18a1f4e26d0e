/*
 * Creates a TeamStandingLineEntity from a total-standing fragment by copying rank and groupName,
 * and TeamStandingLineMapping copies those two fields into the model.
 */
package tournament.mapping

import app.fragments.TeamStatFragment
import entity.TeamStandingLineEntity

object TeamMapping {
    fun map(item: TeamStatFragment.Total): TeamStandingLineEntity =
        mapInternal(item)
    
    private fun mapInternal(item: TeamStatFragment.Total): TeamStandingLineEntity {
        return TeamStandingLineEntity(
            rank = item.rank,
            groupName = item.groupName
        )
    }
}
