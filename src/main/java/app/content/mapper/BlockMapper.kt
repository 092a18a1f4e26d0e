/*
 * Maps a ParagraphEntity to a BulletItem, delegating each element to the injected
 * ContentBlockMapper; null yields null.
 */
package app.content.mapper

import app.blog.model.ParagraphEntity
import app.model2.BulletItem
import base.BaseDataMapper

class BlockMapper(
    private val elementMapper: ContentBlockMapper
) : BaseDataMapper<ParagraphEntity, BulletItem>() {
    override fun mapEntity(entity: ParagraphEntity?)= entity?.toBlockModel(elementMapper)
}
