/*
 * Maps a nullable LinkedImageEntity to an ImageNews, converting its nested image through the
 * injected DimensionMapper; null gives null.
 */
package app.content.mapper

import app.blog.model.LinkedImageEntity
import app.model2.ImageNews
import base.BaseDataMapper

class PhotoMapper2(private val imageMapper: DimensionMapper) : BaseDataMapper<LinkedImageEntity?, ImageNews?>() {

    override fun map(linkedImage: LinkedImageEntity?): ImageNews? = linkedImage?.toUiPhoto(imageMapper = imageMapper)
}
