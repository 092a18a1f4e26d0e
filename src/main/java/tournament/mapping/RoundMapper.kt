/*
 * Maps a nullable stat fragment to a StatisticPlayerEntity, returning null for null input and
 * otherwise delegating to StageMapping.
 */
package tournament.mapping

import app.fragments.TeamStatFragment
import base.BaseDataMapper
import entity.StatisticPlayerEntity

class RoundMapper : BaseDataMapper<TeamStatFragment.Stat?, StatisticPlayerEntity?>() {
    override fun mapEntity(item: TeamStatFragment.Stat?): StatisticPlayerEntity? {
        return if (item == null) null else StageMapping.map(item)
    }
}
