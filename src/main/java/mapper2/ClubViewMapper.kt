/*
 * Maps a nullable TagEntity to a feed item via ParticipantViewMapper, returning null for null
 * input.
 */
package mapper2

import app.tag.TagEntity
import base.BaseDataMapper
import feedtag.TagFeedItem

class ClubViewMapper : BaseDataMapper<TagEntity, TagFeedItem>() {
    override fun map(tag: TagEntity?): TagFeedItem? {
        return if (tag == null) null else ParticipantViewMapper.map(tag)
    }
}
