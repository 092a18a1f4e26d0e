/*
 * Maps a nullable BlockBodyEntity to an InstagramItem via toIdentifier, returning null for null
 * input.
 */
package app.content.mapper

import app.blog.model.BlockBodyEntity
import app.model2.InstagramItem
import base.BaseDataMapper

class IdMapper : BaseDataMapper<BlockBodyEntity?, InstagramItem?>() {

    override fun map(data: BlockBodyEntity?): InstagramItem? = data?.toIdentifier()
}
