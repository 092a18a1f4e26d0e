/*
 * Creates a StatisticTopAssistsEntity from a top-assist fragment by copying its assists field, and
 * that entity is the type LeagueDtoMapping turns into a model.
 */
package tournament.mapping

import app.fragments.TeamStatFragment
import entity.StatisticTopAssistsEntity

object LeagueMapping {
    fun map(item: TeamStatFragment.AsStatTopAssist): StatisticTopAssistsEntity =
        mapInternal(item)
    
    private fun mapInternal(item: TeamStatFragment.AsStatTopAssist): StatisticTopAssistsEntity {
        return StatisticTopAssistsEntity(
            assists = item.assists
        )
    }
}
