/*
 * Turns a total entity into its view model through the entity's map extension; null maps to null.
 */
package mapper3

import base.BaseDataMapper
import entity.StatisticTotalEntity
import model.StatisticTotalModel

class ParticipantViewMapper : BaseDataMapper<StatisticTotalEntity, StatisticTotalModel>() {

    override fun map(entity: StatisticTotalEntity?): StatisticTotalModel? {
        return entity?.map()
    }
}
