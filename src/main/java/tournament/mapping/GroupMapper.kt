/*
 * Maps a nullable StatisticPlayerEntity to a StatisticPlayerModel, passing null through and
 * delegating non-null input to GroupMapping.
 */
package tournament.mapping

import app.model.StatisticPlayerModel
import base.BaseDataMapper
import entity.StatisticPlayerEntity

class GroupMapper : BaseDataMapper<StatisticPlayerEntity?, StatisticPlayerModel?>() {
    override fun mapEntity(item: StatisticPlayerEntity?): StatisticPlayerModel? {
        return if (item == null) null else GroupMapping.map(item)
    }
}
