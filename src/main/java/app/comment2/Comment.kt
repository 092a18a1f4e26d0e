/*
 * Holds one comment's data as a mutable CommentModel2. The id, object type, news id, user and time
 * are fixed when the comment is built, while text, rating, reaction and expanded flag can be
 * replaced through the setters.
 */
package app.comment2

import etalon.sports.ru.ObjectType
import etalon.sports.ru.user.domain.model.UserModel
import feedback.ReactionType

/**
 * Every parameter has a default, so an empty comment can be built with no arguments. Its user then
 * comes from UserModelDefaults, and its time is 0.
 */
class Comment
    (
    private val id: String = "",
    private var text: String = "",
    private var rating: Int = 0,
    private var userReaction: ReactionType = ReactionType.NONE,
    private var expanded: Boolean = false,
    private val objectType: ObjectType = ObjectType.UNKNOWN,
    private val newsId: String = "",
    private val user: UserModel = UserModelDefaults.getDefaultUser(),
    private val time: Long = 0L,
) : CommentModel2 {
    override fun getTime(): Long = time

    override fun setRating(rating: Int) {
        this.rating = rating
    }

    override fun getRating(): Int = rating
    override fun setUserReaction(reaction: ReactionType) {
        this.userReaction = reaction
    }

    override fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    override fun getId(): String = id

    override fun getText(): String = text

    override fun getNewsId(): String = newsId


    override fun getObjectType(): ObjectType = objectType

    override fun setText(text: String) {
        this.text = text
    }

    override fun getUser(): UserModel = user
}
