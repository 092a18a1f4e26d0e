/*
 * Converts a nullable top-assist fragment into a StatisticTopAssistsEntity, passing null through
 * and delegating non-null fragments to LeagueMapping.
 */
package tournament.mapping

import app.fragments.TeamStatFragment
import base.BaseDataMapper
import entity.StatisticTopAssistsEntity

class LeagueMapper : BaseDataMapper<TeamStatFragment.AsStatTopAssist?, StatisticTopAssistsEntity?>() {
    override fun mapEntity(item: TeamStatFragment.AsStatTopAssist?): StatisticTopAssistsEntity? {
        return if (item == null) null else LeagueMapping.map(item)
    }
}
