package app.mapping4

import app.fragments.StatTeamChildFragment
import app.sports.entity.ImageUrl
import base.BaseDataMapper

/**
 * Reference converter
 *
 * @see BaseDataMapper
 * @constructor Creates reference mapper
 */
class ReferenceConverter : BaseDataMapper<StatTeamChildFragment.Logo, ImageUrl>() {
    /**
     * A null logo yields null. Otherwise its main URL becomes an ImageUrl.
     */
    override fun mapEntity(from: StatTeamChildFragment.Logo?) =
        from?.let { ReferenceMapping.map(it) }
}
