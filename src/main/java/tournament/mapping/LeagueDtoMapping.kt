/*
 * Builds a StatisticTopAssistsModel from an entity by copying its assists value unchanged, and map
 * only forwards to the private builder.
 */
package tournament.mapping

import app.model.StatisticTopAssistsModel
import entity.StatisticTopAssistsEntity

object LeagueDtoMapping {
    fun map(item: StatisticTopAssistsEntity): StatisticTopAssistsModel =
        mapInternal(item)
    
    private fun mapInternal(item: StatisticTopAssistsEntity): StatisticTopAssistsModel {
        return StatisticTopAssistsModel(
            assists = item.assists
        )
    }
}
