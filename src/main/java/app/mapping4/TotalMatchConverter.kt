package app.mapping4

import app.comments2.MatchSummaryQuery
import base.BaseDataMapper
import sports.model.SummaryStatisticSeasonEntity

/**
 * Total match converter
 *
 * @property totalMatchMapper Total match mapper
 * @see BaseDataMapper
 * @constructor Creates total match mapper
 */
class TotalMatchConverter(
    private val totalMatchMapper: TeamConverter,
) : BaseDataMapper<MatchSummaryQuery.Stat_season, SummaryStatisticSeasonEntity>() {
    /**
     * A null season yields null. Otherwise each standing line is converted through
     * totalMatchMapper.
     */
    override fun mapEntity(from: MatchSummaryQuery.Stat_season?) =
        from?.let { TotalMatchMapping.map(it, totalMatchMapper) }
}
