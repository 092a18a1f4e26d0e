/*
 * Builds an ImageUrl from only the avatar's main field.
 */
package mapper4

import app.fragments.StatPlayerFullFragment
import app.sports.entity.ImageUrl

internal fun mapTeamLogo(avatar: StatPlayerFullFragment.Avatar): ImageUrl =
    avatar.let {
        ImageUrl(it.main)
    }
