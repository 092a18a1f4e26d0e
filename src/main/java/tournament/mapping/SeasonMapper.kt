/*
 * Maps a nullable TeamStandingLineEntity to a TeamStandingLineModel, returning null for null input
 * and otherwise delegating to TeamStandingLineMapping.
 */
package tournament.mapping

import app.model.TeamStandingLineModel
import base.BaseDataMapper
import entity.TeamStandingLineEntity

class SeasonMapper : BaseDataMapper<TeamStandingLineEntity?, TeamStandingLineModel?>() {
    override fun mapEntity(item: TeamStandingLineEntity?): TeamStandingLineModel? {
        return if (item == null) null else TeamStandingLineMapping.map(item)
    }
}
