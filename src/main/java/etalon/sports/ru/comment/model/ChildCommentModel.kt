package etalon.sports.ru.comment.model

import app.comment2.CommentModel2
import etalon.sports.ru.ObjectType
import etalon.sports.ru.user.domain.model.UserModel
import feedback.ReactionType

/**
 * A reply in a comment thread as the thread shows it. It is the CommentModel2 the reply rows hand
 * to edit, delete and copy; the row reads its author, date, reaction and rating, and reports it
 * under its object's id. The properties that share a name with CommentModel2's getters take other
 * JVM names, so both call forms reach the same value.
 */
data class ChildCommentModel(
    val commentId: String,
    @get:JvmName("newsIdValue") val newsId: String,
    @get:JvmName("objectTypeValue") val objectType: ObjectType,
    @get:JvmName("timeValue") val time: Long,
    @get:JvmName("textValue") @set:JvmName("textValue") var text: String,
    @get:JvmName("userValue") val user: UserModel,
    var likesCount: Int,
    val parentCommentId: String,
    val threadId: String,
    @set:JvmName("userReactionValue") var userReaction: ReactionType,
    val isEdited: Boolean,
    val isDeleted: Boolean
) : CommentModel2 {
    @get:JvmName("idValue")
    val id: String get() = commentId
    val parentId: String get() = parentCommentId

    val author: UserModel get() = user
    val date: Long get() = time
    val reaction: ReactionType get() = userReaction
    @get:JvmName("ratingValue")
    val rating: Int get() = likesCount
    val objectId: String get() = newsId
    /** The reply's place for paging the thread: its time, as the comment lists page by time. */
    val cursor: Long get() = time

    override fun getId(): String = commentId
    override fun getNewsId(): String = newsId
    override fun getObjectType(): ObjectType = objectType
    override fun getTime(): Long = time
    override fun getText(): String = text
    override fun setText(text: String) { this.text = text }
    override fun getUser(): UserModel = user
    override fun getRating(): Int = likesCount
    override fun setRating(n: Int) { likesCount = n }
    override fun setUserReaction(reaction: ReactionType) { userReaction = reaction }
    // A reply has no reply list of its own to open.
    override fun setExpanded(expanded: Boolean) {}
}
