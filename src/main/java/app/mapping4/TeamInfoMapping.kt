/*
 * Turns a player's team reference into a SummaryTeamEntity.
 */
package app.mapping4

import fragments.StatPlayerFragment
import sports.model.SummaryTeamEntity

/**
 * Team information mapping
 *
 */
object TeamInfoMapping {

    /**
     * Map
     */
    fun map(from: StatPlayerFragment.Team) =
        from.build()

    /**
     * Only id and type are copied; the name is always left as an empty string.
     */
    private fun StatPlayerFragment.Team.build(): SummaryTeamEntity = SummaryTeamEntity(
        id = id,
        name = "",
        type = type,
    )
}
