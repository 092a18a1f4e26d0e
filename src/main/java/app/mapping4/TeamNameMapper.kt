/*
 * Wraps a player avatar's main value in an ImageUrl; the avatar passed in must be non-null.
 */
package app.mapping4

import fragments.StatPlayerFragment
import app.sports.entity.ImageUrl

internal object TeamNameMapper {

    fun assemble(avatar: StatPlayerFragment.Avatar): ImageUrl {
        return build(avatar)
    }

    private fun build(avatar: StatPlayerFragment.Avatar): ImageUrl {
        return ImageUrl(avatar.main)
    }
}
