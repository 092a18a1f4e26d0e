/*
 * Null-safe BaseDataMapper wrapper that turns a ReactObjectEntity into a ReactObjectModel via
 * UserEntityMapping. A null entity yields null.
 */
package app.mapper4

import app.reaction.ReactObjectEntity
import base.BaseDataMapper
import reaction2.ReactObjectModel

class UserEntityMapper : BaseDataMapper<ReactObjectEntity, ReactObjectModel>() {
    override fun mapEntity(entity: ReactObjectEntity?): ReactObjectModel? {
        return if (entity != null) {
            UserEntityMapping.map(entity)
        } else {
            null
        }
    }
}
