/*
 * Copies type and style into a BulletListModel and maps all items through the paragraph mapper's
 * mapAll.
 */
package app.content.mapper

import app.blog.model.BulletListEntity
import app.model2.BulletListModel

internal fun BulletListEntity.toBlock(paragraphMapper: BlockMapper) = BulletListModel(
    type, style, paragraphMapper.mapAll(items)
)
