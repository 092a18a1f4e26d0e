/*
 * Exposes the StatTeamMatchStatParentFragment.map extension as a BaseDataMapper, supplying the
 * CompetitionMapper for stats and the ClubMapper for the team.
 */
package app.mapping

import app.fragments.StatTeamMatchStatParentFragment
import app.sports.entity.StatisticTeamEntity
import base.BaseDataMapper

class StatisticTeamMapper(
    private val statisticTeamMapper: CompetitionMapper,
    private val statisticTeamStatMapper: ClubMapper
) : BaseDataMapper<StatTeamMatchStatParentFragment?, StatisticTeamEntity?>() {
    /**
     * Null input short-circuits to null; otherwise both inner mappers are invoked.
     */
    override fun map(item: StatTeamMatchStatParentFragment?): StatisticTeamEntity? {
        return item?.map(
            statisticTeamMapper = statisticTeamMapper,
            statisticTeamStatMapper = statisticTeamStatMapper
        )
    }
}
