/*
 * Builds a BulletItem from the paragraph's elements, mapped through the given ContentBlockMapper.
 */
package app.content.mapper

import app.blog.model.ParagraphEntity
import app.model2.BulletItem

fun ParagraphEntity.toBlockModel(
    elementMapper: ContentBlockMapper
) = BulletItem(
    elements = elementMapper.mapAll(elements)
)
