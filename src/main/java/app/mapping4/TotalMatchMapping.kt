/*
 * Turns a season's team standings into a SummaryStatisticSeasonEntity, converting each line with
 * the injected TeamConverter.
 */
package app.mapping4

import app.comments2.MatchSummaryQuery
import sports.model.SummaryStatisticSeasonEntity
import sports.model.SummaryTeamStandingEntity

/**
 * Total match mapping
 *
 */
object TotalMatchMapping {

    /**
     * Map
     */
    fun map(from: MatchSummaryQuery.Stat_season, totalMatchMapper: TeamConverter) =
        from.build(totalMatchMapper)

    private fun MatchSummaryQuery.Stat_season.build(
        totalMatchMapper: TeamConverter
    ): SummaryStatisticSeasonEntity = SummaryStatisticSeasonEntity(
        SummaryTeamStandingEntity(
            teamStanding.total.filterNotNull().map {
                // Null rows in total are removed first, so a list of 20 rows containing 2 nulls
                // yields 18 standing lines, in their original order.
                totalMatchMapper.mapNonNull(it.fragments.statTeamStandingLine)
            }.toList()
        )
    )
}
