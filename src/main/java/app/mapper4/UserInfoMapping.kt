/*
 * Copies id, class_ and likeCount from a ReactFragment.Object_ into a ReactObjectEntity, in that
 * order, without conversion.
 */
package app.mapper4

import app.fragments.ReactFragment
import app.reaction.ReactObjectEntity

object UserInfoMapping {
    fun map(reactObject: ReactFragment.Object_): ReactObjectEntity {
        return doMap(reactObject)
    }

    private fun doMap(reactObject: ReactFragment.Object_): ReactObjectEntity {
        return ReactObjectEntity(reactObject.id, reactObject.class_, reactObject.likeCount)
    }
}
