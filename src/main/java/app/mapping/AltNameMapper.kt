/*
 * Wraps the logo-to-ImageUrl conversion as a BaseDataMapper that yields null for a null logo.
 */
package app.mapping

import app.fragments.StatTeamChildFragment
import app.sports.entity.ImageUrl
import base.BaseDataMapper

class AltNameMapper : BaseDataMapper<StatTeamChildFragment.Logo, ImageUrl>() {
    override fun mapEntity(logo: StatTeamChildFragment.Logo?): ImageUrl? {
        return logo?.toAltName()
    }
}
