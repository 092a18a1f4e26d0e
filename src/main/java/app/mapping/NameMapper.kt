package app.mapping

import app.fragments.StatTeamFragment
import app.sports.entity.ImageUrl
import base.BaseDataMapper

class NameMapper : BaseDataMapper<StatTeamFragment.Kit, ImageUrl>() {
    /**
     * Gives null for a null kit, else an ImageUrl.
     */
    override fun mapEntity(kit: StatTeamFragment.Kit?): ImageUrl? {
        return kit?.toName()
    }
}
