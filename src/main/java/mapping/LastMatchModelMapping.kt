/*
 * Converts a LastEntity into a LastModel by copying pointsDiff and nothing else; map just
 * delegates to mapInternal.
 */
package mapping

import etalon.sports.ru.standing.model.LastModel
import standings.LastEntity

object LastMatchModelMapping {

    fun map(entity: LastEntity): LastModel {
        return mapInternal(entity)
    }

    private fun mapInternal(entity: LastEntity): LastModel {
        return LastModel(
            pointsDiff = entity.pointsDiff
        )
    }

}
