/*
 * Wraps mapTeamLogo as a BaseDataMapper, so a player avatar fragment becomes an ImageUrl and a
 * null avatar becomes null.
 */
package mapper4

import app.fragments.StatPlayerFullFragment
import app.sports.entity.ImageUrl
import base.BaseDataMapper

class TeamLogoMapper :
    BaseDataMapper<StatPlayerFullFragment.Avatar, ImageUrl>() {

    override fun mapEntity(avatar: StatPlayerFullFragment.Avatar?): ImageUrl? =
        avatar?.let { mapTeamLogo(avatar = it) }
}
