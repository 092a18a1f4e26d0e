package app.mapping4

import app.fragments.MatchEvents
import base.BaseDataMapper
import sports.model.TotalStat

/**
 * Stats converter
 *
 * @see BaseDataMapper
 * @constructor Creates stats mapper
 */
class StatsConverter : BaseDataMapper<MatchEvents.TotalStat, TotalStat>() {
    /**
     * A null stat block yields null instead of an all-zero total.
     */
    override fun mapEntity(from: MatchEvents.TotalStat?) =
        from?.let { StatsMapping.map(it) }
}
