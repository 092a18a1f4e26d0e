/*
 * Turns a total statistics block into a TotalStat wrapping a SummaryVersusStatEntity.
 */
package app.mapping4

import app.fragments.MatchEvents
import sports.model.SummaryVersusStatEntity
import sports.model.TotalStat

/**
 * Stats mapping
 *
 */
object StatsMapping {

    /**
     * Map
     */
    fun map(from: MatchEvents.TotalStat) =
        from.build()

    /**
     * A missing stat block, or any missing count, becomes 0, so a null stat gives matches, win,
     * draw and loss all 0.
     */
    private fun MatchEvents.TotalStat.build(): TotalStat =
        TotalStat(
            total = SummaryVersusStatEntity(
                matches = stat?.matches ?: 0,
                win = stat?.win ?: 0,
                draw = stat?.draw ?: 0,
                loss = stat?.loss ?: 0,
            ),
        )
}
