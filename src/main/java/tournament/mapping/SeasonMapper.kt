package tournament.mapping

import app.model.TeamStandingLineModel2
import base.BaseDataMapper
import entity.TeamStandingLineEntity

class SeasonMapper : BaseDataMapper<TeamStandingLineEntity?, TeamStandingLineModel2?>() {
    override fun mapEntity(item: TeamStandingLineEntity?): TeamStandingLineModel2? {
        // A null line stays null; otherwise rank and groupName pass through
        // TeamStandingLineMapping unchanged.
        return if (item == null) null else TeamStandingLineMapping.map(item)
    }
}
