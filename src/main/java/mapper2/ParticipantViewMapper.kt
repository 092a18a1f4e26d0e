/*
 * Chooses the feed item class for a TagEntity by its TagType.
 */
package mapper2

import app.tag.TagEntity
import app.tag.TagType
import feedtag.TagFeedClub
import feedtag.TagFeedItem
import feedtag.TagFeedLeague
import feedtag.TagFeedWorldFootball

object ParticipantViewMapper {
    fun map(tag: TagEntity): TagFeedItem = tag.mapByType()

    private fun TagEntity.mapByType(): TagFeedItem =
        when (type) {
            // Only clubs carry countryName into the feed item.
            TagType.CLUB -> TagFeedClub(id,title,selected,image,countryName,smallName)
            TagType.LEAGUE -> TagFeedLeague(id,title,selected,image,smallName)
            else -> TagFeedWorldFootball(id,title,selected,image,smallName)
        }
}
