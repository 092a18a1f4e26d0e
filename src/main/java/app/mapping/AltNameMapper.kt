package app.mapping

import app.fragments.StatTeamFragment
import app.sports.entity.ImageUrl
import base.BaseDataMapper

class AltNameMapper : BaseDataMapper<StatTeamFragment.Logo, ImageUrl>() {
    /**
     * Gives null for a null logo, else an ImageUrl.
     */
    override fun mapEntity(logo: StatTeamFragment.Logo?): ImageUrl? {
        return logo?.toAltName()
    }
}
