package tournament.mapping

import app.model.TeamStandingLineModel2
import entity.TeamStandingLineEntity

object TeamStandingLineMapping {
    fun map(item: TeamStandingLineEntity): TeamStandingLineModel2 =
        mapInternal(item)
    
    private fun mapInternal(item: TeamStandingLineEntity): TeamStandingLineModel2 {
        // This mirrors TeamMapping, so the rank and groupName read from Total reach the model
        // unchanged.
        return TeamStandingLineModel2(
            rank = item.rank,
            groupName = item.groupName
        )
    }
}
