/*
 * Converts a nullable TagPlayerEntity into a TagPlayerModel, copying id, names and the
 * showInPlayerScreen flag and mapping the avatar through LogoMapper.mapNonNull; null input returns
 * null.
 */
package app.content.mapper

import app.blog.model.TagPlayerEntity
import app.model2.TagPlayerModel
import base.BaseDataMapper

class PlayerMapper(
    private val logoMapper: LogoMapper
) : BaseDataMapper<TagPlayerEntity?, TagPlayerModel?>() {

    override fun map(data: TagPlayerEntity?): TagPlayerModel? = data?.let {
        TagPlayerModel(
            id = data.id,
            avatar = logoMapper.mapNonNull(data.avatar),
            name = data.name,
            lastName = data.lastName,
            showInPlayerScreen = data.showInPlayerScreen
        )
    }

}
