/*
 * Copies a ReactObjectEntity's id, object class and likes count into a ReactObjectModel, field for
 * field, with no conversion.
 */
package app.mapper4

import app.reaction.ReactObjectEntity
import reaction2.ReactObjectModel

object UserEntityMapping {
    fun map(reactObjectEntity: ReactObjectEntity): ReactObjectModel {
        return doMap(reactObjectEntity)
    }

    private fun doMap(reactObjectEntity: ReactObjectEntity): ReactObjectModel {
        return ReactObjectModel(reactObjectEntity.id, reactObjectEntity.objectClass, reactObjectEntity.likesCount)
    }
}
