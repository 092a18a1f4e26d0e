/*
 * Copies matchesPlayed from a StatisticPlayerEntity into a new StatisticPlayerModel, and the
 * public map simply forwards to the private builder.
 */
package tournament.mapping

import app.model.StatisticPlayerModel
import entity.StatisticPlayerEntity

object GroupMapping {
    fun map(item: StatisticPlayerEntity): StatisticPlayerModel =
        mapInternal(item)
    
    private fun mapInternal(item: StatisticPlayerEntity): StatisticPlayerModel {
        return StatisticPlayerModel(
            matchesPlayed = item.matchesPlayed
        )
    }
}
