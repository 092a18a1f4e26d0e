package app.mapper4

import app.fragments.ReactFragment
import app.reaction.ReactObjectEntity

object UserInfoMapping {
    fun map(reactObject: ReactFragment.ReactObject): ReactObjectEntity {
        return doMap(reactObject)
    }

    private fun doMap(reactObject: ReactFragment.ReactObject): ReactObjectEntity {
        // Id, class name and like count are passed by position, so their order must match the
        // entity constructor.
        return ReactObjectEntity(reactObject.getId(), reactObject.getClassName(), reactObject.getLikeCount())
    }
}
