/*
 * Builds a ReactModel from a ReactEntity. Class, id and reaction type are carried over unchanged,
 * while the nested objectEntity is converted by UserEntityMapper.
 */
package app.mapper4

import app.reaction.ReactEntity
import reaction2.ReactModel

object RateModelMapping {
    fun map(reactEntity: ReactEntity, userEntityMapper: UserEntityMapper): ReactModel {
        return doMap(reactEntity, userEntityMapper)
    }

    private fun doMap(reactEntity: ReactEntity, userEntityMapper: UserEntityMapper): ReactModel {
        return ReactModel(
            reactEntity.objectClass,
            reactEntity.objectID,
            reactEntity.reactionType,
            userEntityMapper.mapNonNull(reactEntity.objectEntity)
        )
    }
}
