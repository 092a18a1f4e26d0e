/*
 * Maps a whole team fragment to its entity, the outermost step of the data-side chain, and passes
 * team seasons to the match mapper; null gives null.
 */
package mapper3

import base.BaseDataMapper
import app.statistic.entity.StatisticTeamEntity
import app.fragments.StatTeamFragment

class RoundMapper(
    private val mapper: MatchMapper
) : BaseDataMapper<StatTeamFragment, StatisticTeamEntity>() {
    override fun map(team: StatTeamFragment?): StatisticTeamEntity? {
        return team?.map(mapper)
    }
}
