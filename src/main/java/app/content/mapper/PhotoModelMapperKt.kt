/*
 * Copies a PhotoEntity's url, width and height field by field into a PhotoModel.
 */
package app.content.mapper

import app.blog.model.PhotoEntity
import etalon.sports.ru.content.model.PhotoModel

fun PhotoEntity.toPhotoModelFromDto() = PhotoModel(
    imageUrl = this.url,
    imageWidth = this.width,
    imageHeight = this.height
)
