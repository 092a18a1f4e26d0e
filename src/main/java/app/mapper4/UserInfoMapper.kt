/*
 * Null-safe BaseDataMapper wrapper that turns the object part of a ReactFragment into a
 * ReactObjectEntity via UserInfoMapping.
 */
package app.mapper4

import app.fragments.ReactFragment
import app.reaction.ReactObjectEntity
import base.BaseDataMapper

class UserInfoMapper : BaseDataMapper<ReactFragment.Object_, ReactObjectEntity>() {
    override fun mapEntity(entity: ReactFragment.Object_?): ReactObjectEntity? {
        return if (entity != null) UserInfoMapping.map(entity) else null
    }
}
