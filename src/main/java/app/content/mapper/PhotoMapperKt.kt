/*
 * Copies the main image URL and the metaInfo width and height into a PhotoModel.
 */
package app.content.mapper

import app.blog.model.BlogPhotoEntity
import etalon.sports.ru.content.model.PhotoModel

fun BlogPhotoEntity.toPhotoModel() = PhotoModel(
    imageUrl = this.main,
    imageWidth = this.metaInfo.width,
    imageHeight = this.metaInfo.height
)
