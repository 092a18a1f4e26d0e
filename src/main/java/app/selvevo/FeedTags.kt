/*
 * Turns a mixed list of feed rows back into tag entities. Only TagFeedItem rows are kept, so
 * headers, titles and any other row types are dropped, and an empty input gives an empty list.
 */
package app.selvevo

import app.tag.TagEntity
import app.tag.TagType
import feedtag.TagFeedClub
import feedtag.TagFeedItem
import feedtag.TagFeedLeague
import feedtag.TagFeedWorldFootball

fun List<Any>.mapToTags(): List<TagEntity> = toTags()

/**
 * Leagues map to LEAGUE, clubs to CLUB and world football to UNCATEGORIZED. Any other TagFeedItem
 * subtype maps to NONE. Only clubs carry a country name; every other row gets an empty string.
 */
private fun List<Any>.toTags(): List<TagEntity> {
    return mapNotNull { item ->
        if (item is TagFeedItem) item
        else null
    }.map { item ->
        TagEntity(
            item.id,
            item.title,
            item.smallName,
            item.image,
            when (item) {
                is TagFeedLeague -> TagType.LEAGUE
                is TagFeedClub -> TagType.CLUB
                is TagFeedWorldFootball -> TagType.UNCATEGORIZED
                else -> TagType.NONE
            },
            item.selected,
            (item as? TagFeedClub)?.countryName ?: ""
        )
    }.toList()
}
