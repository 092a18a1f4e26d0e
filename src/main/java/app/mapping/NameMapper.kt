/*
 * Wraps the kit-to-ImageUrl conversion as a BaseDataMapper that yields null for a null kit.
 */
package app.mapping

import app.fragments.StatTeamChildFragment
import app.sports.entity.ImageUrl
import base.BaseDataMapper

class NameMapper : BaseDataMapper<StatTeamChildFragment.Kit, ImageUrl>() {
    override fun mapEntity(kit: StatTeamChildFragment.Kit?): ImageUrl? {
        return kit?.toName()
    }
}
