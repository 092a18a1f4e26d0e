/*
 * Maps a nullable StatisticTopAssistsEntity to a StatisticTopAssistsModel, returning null for null
 * input and otherwise delegating to LeagueDtoMapping.
 */
package tournament.mapping

import app.model.StatisticTopAssistsModel
import base.BaseDataMapper
import entity.StatisticTopAssistsEntity

class LeagueDtoMapper : BaseDataMapper<StatisticTopAssistsEntity?, StatisticTopAssistsModel?>() {
    override fun mapEntity(item: StatisticTopAssistsEntity?): StatisticTopAssistsModel? {
        return if (item == null) null else LeagueDtoMapping.map(item)
    }
}
