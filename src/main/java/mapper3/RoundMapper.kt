package mapper3

import base.BaseDataMapper
import app.statistic.entity.StatisticTeamEntity
import app.fragments.StatTeamFragment2

class RoundMapper(
    private val mapper: MatchMapper
) : BaseDataMapper<StatTeamFragment2, StatisticTeamEntity>() {
    /**
     * A null team maps to null; otherwise its seasons are mapped.
     */
    override fun map(team: StatTeamFragment2?): StatisticTeamEntity? {
        return team?.map(mapper)
    }
}
