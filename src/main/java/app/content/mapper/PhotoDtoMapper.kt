/*
 * Converts a NewsBodyFragment photo into a PhotoEntity, with a missing width or height becoming 0.
 * It maps PhotoEntity to PhotoModel through toPhotoModelFromDto.
 */
package app.content.mapper

import app.blog.model.PhotoEntity
import app.fragments.NewsBodyFragment
import base.BaseDataMapper
import etalon.sports.ru.content.model.PhotoModel

class PhotoDtoMapper: BaseDataMapper<PhotoEntity, PhotoModel>() {
    fun toPhotoDto(photo: NewsBodyFragment.Photo) = PhotoEntity(
        url = photo.url,
        width = photo.width ?: 0,
        height = photo.height ?: 0,
    )

    override fun mapEntity(entity: PhotoEntity?) = entity?.toPhotoModelFromDto()
}
