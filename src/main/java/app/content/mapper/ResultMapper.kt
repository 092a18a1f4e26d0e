/*
 * Maps a YoutubeEntity to a YoutubeModel by copying source, width and height; a null entity yields
 * null.
 */
package app.content.mapper

import app.blog.model.YoutubeEntity
import app.model2.YoutubeModel
import base.BaseDataMapper

class ResultMapper : BaseDataMapper<YoutubeEntity, YoutubeModel>() {
    override fun mapEntity(entity: YoutubeEntity?) = entity?.toResultModel()
}

private fun YoutubeEntity.toResultModel() = YoutubeModel(
    source = this.source,
    width = this.width,
    height = this.height,
)
