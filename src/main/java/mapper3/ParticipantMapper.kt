/*
 * Maps one standing total row to its entity by copying only the group name; a null row yields
 * null.
 */
package mapper3

import base.BaseDataMapper
import entity.StatisticTotalEntity
import app.fragments.StatSeasonFragment

class ParticipantMapper : BaseDataMapper<StatSeasonFragment.Total, StatisticTotalEntity>() {

    override fun map(total: StatSeasonFragment.Total?): StatisticTotalEntity? {
        return total?.map()
    }
}
