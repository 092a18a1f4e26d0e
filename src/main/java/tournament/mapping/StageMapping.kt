/*
 * Creates a StatisticPlayerEntity from a stat fragment by copying matchesPlayed, and GroupMapping
 * copies the same field from this entity into the model.
 */
package tournament.mapping

import app.fragments.TeamStatFragment
import entity.StatisticPlayerEntity

object StageMapping {
    fun map(item: TeamStatFragment.Stat): StatisticPlayerEntity =
        mapInternal(item)
    
    private fun mapInternal(item: TeamStatFragment.Stat): StatisticPlayerEntity {
        return StatisticPlayerEntity(
            matchesPlayed = item.matchesPlayed
        )
    }
}
