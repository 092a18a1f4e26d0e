/*
 * Pairs the href with the image converted by DimensionMapper.mapNonNull.
 */
package app.content.mapper

import app.blog.model.LinkedImageEntity
import app.model2.ImageNews

internal fun LinkedImageEntity.toUiPhoto(imageMapper: DimensionMapper): ImageNews =
    ImageNews(href, imageMapper.mapNonNull(image))
