/*
 * Maps a BlogPhotoEntity to a PhotoModel via toPhotoModel; a null entity yields null.
 */
package app.content.mapper

import app.blog.model.BlogPhotoEntity
import base.BaseDataMapper
import etalon.sports.ru.content.model.PhotoModel

class PhotoMapper : BaseDataMapper<BlogPhotoEntity, PhotoModel>() {
    override fun mapEntity(entity: BlogPhotoEntity?) = entity?.toPhotoModel()
}
