/*
 * Maps a subtitle entity to a SubtitleNode through toSubtitle; null input gives null.
 */
package app.content.mapper

import app.blog.model.SubtitleEntity
import app.model2.SubtitleNode
import base.BaseDataMapper

class SubtitleMapper : BaseDataMapper<SubtitleEntity, SubtitleNode>() {
    override fun map(subtitle: SubtitleEntity?): SubtitleNode? {
        return subtitle?.toSubtitle()
    }
}
