/*
 * Maps a nullable total-standing fragment to a TeamStandingLineEntity, passing null through and
 * delegating non-null input to TeamMapping.
 */
package tournament.mapping

import app.fragments.TeamStatFragment
import base.BaseDataMapper
import entity.TeamStandingLineEntity

class ParticipantMapper : BaseDataMapper<TeamStatFragment.Total?, TeamStandingLineEntity?>() {
    override fun mapEntity(item: TeamStatFragment.Total?): TeamStandingLineEntity? {
        return if (item == null) null else TeamMapping.map(item)
    }
}
