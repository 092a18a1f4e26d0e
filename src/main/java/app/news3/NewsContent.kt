/*
 * Describes one item the feed holder binds; rating and reaction are mutable, and isLocked blocks
 * row taps and lifts the teaser's line limit.
 */
package app.news3

import app.model2.ContentElement
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.content.model.PhotoModel
import feedback.ReactionType

interface NewsContent {
    val title: String
    val url: String
    val id: String
    var rating: Int
    var reaction: ReactionType
    val photo: PhotoModel?
    val structuredDescription: List<ContentElement>
    val commentCount: Int
    val comments: List<CommentModel>
    val isLocked: Boolean
}
