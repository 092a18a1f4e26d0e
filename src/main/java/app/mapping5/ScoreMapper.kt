/*
 * A null ScoreEntity gives null; anything else is converted by ScoreMappers.map.
 */
package app.mapping5

import base.BaseDataMapper
import app.sports.entity.ScoreEntity
import statistic.ScoreModel

class ScoreMapper : BaseDataMapper<ScoreEntity?, ScoreModel?>() {
    override fun mapEntity(entity: ScoreEntity?): ScoreModel? {
        return if (entity == null) {
            null
        } else ScoreMappers.map(entity)
    }
}
