/*
 * Null-safe BaseDataMapper wrapper that turns a ReactEntity into a ReactModel through
 * RateModelMapping, passing along the injected UserEntityMapper.
 */
package app.mapper4

import app.reaction.ReactEntity
import base.BaseDataMapper
import reaction2.ReactModel

class RateModelMapper(private val mapper: UserEntityMapper) : BaseDataMapper<ReactEntity, ReactModel>() {
    override fun mapEntity(entity: ReactEntity?): ReactModel? {
        return if (entity != null) {
            RateModelMapping.map(entity, mapper)
        } else {
            null
        }
    }
}
