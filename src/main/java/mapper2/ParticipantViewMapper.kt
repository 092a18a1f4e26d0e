package mapper2

import app.tag.TagEntity
import app.tag.TagType
import feedtag.TagFeedClub
import feedtag.TagFeedItem
import feedtag.TagFeedLeague
import feedtag.TagFeedWorldFootball

object ParticipantViewMapper {
    fun map(tag: TagEntity): TagFeedItem = tag.mapByType()

    /**
     * Any type other than club or league falls back to the world-football item.
     */
    private fun TagEntity.mapByType(): TagFeedItem =
        when (type) {
            // Only club items carry a country.
            TagType.CLUB -> TagFeedClub(tagId,title,selected,image,country,shortName)
            TagType.LEAGUE -> TagFeedLeague(tagId,title,selected,image,shortName)
            else -> TagFeedWorldFootball(tagId,title,selected,image,shortName)
        }
}
