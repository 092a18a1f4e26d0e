package app.mapping4

import fragments.StatPlayerFragment
import app.sports.entity.ImageUrl
import base.BaseDataMapper

/**
 * Simple ref converter
 *
 * @see BaseDataMapper
 * @constructor Creates simple ref mapper
 */
class SimpleRefConverter : BaseDataMapper<StatPlayerFragment.Avatar, ImageUrl>() {
    /**
     * A null avatar yields null. A non-null avatar is handed to TeamNameMapper.assemble.
     */
    override fun mapEntity(from: StatPlayerFragment.Avatar?) =
        from?.let { TeamNameMapper.assemble(it) }
}
