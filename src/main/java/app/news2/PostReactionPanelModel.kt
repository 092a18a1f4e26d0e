/*
 * Holds a post reaction panel's state. Its likes, title, url and user reaction are reassignable,
 * while its id, type and comment count are fixed.
 */
package app.news2

import etalon.sports.ru.ObjectType
import feedback.ReactionType

data class PostReactionPanelModel(
    val id: String,
    val type: ObjectType,
    var likesCount: Int,
    var title: String?,
    var url: String?,
    var userReaction: ReactionType,
    val commentsCount: Int
)
