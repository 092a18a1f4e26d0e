/*
 * Maps a nullable UnknownBodyEntity to an UnknownBodyModel through toUiBadge, passing null
 * straight through.
 */
package app.content.mapper

import app.blog.model.UnknownBodyEntity
import app.model2.UnknownBodyModel
import base.BaseDataMapper

class BadgeMapper : BaseDataMapper<UnknownBodyEntity?, UnknownBodyModel?>() {

    override fun map(badge: UnknownBodyEntity?): UnknownBodyModel? = badge?.toUiBadge()
}
