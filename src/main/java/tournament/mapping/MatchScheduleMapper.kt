/*
 * Maps a nullable player fragment to a PlayerEntity, returning null for null input and otherwise
 * delegating to MatchScheduleMapping with the VenueMapper.
 */
package tournament.mapping

import app.fragments.TeamStatFragment
import base.BaseDataMapper
import entity.PlayerEntity

class MatchScheduleMapper(private val mapper: VenueMapper) : BaseDataMapper<TeamStatFragment.Player?, PlayerEntity?>() {
    override fun mapEntity(item: TeamStatFragment.Player?): PlayerEntity? {
        return if (item == null) null else MatchScheduleMapping.map(item, mapper)
    }
}
