/*
 * Maps an AdEntity to an AdModel that carries only its size; a null entity yields null.
 */
package app.content.mapper

import app.blog.model.AdEntity
import app.model2.AdModel
import base.BaseDataMapper

class AttachmentMapper : BaseDataMapper<AdEntity, AdModel>() {
    override fun mapEntity(entity: AdEntity?) = entity?.toAttachmentModel()
}

private fun AdEntity.toAttachmentModel() = AdModel(
    size = this.size
)
