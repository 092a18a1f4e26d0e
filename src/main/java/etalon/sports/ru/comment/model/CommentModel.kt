package etalon.sports.ru.comment.model

import app.comment2.CommentModel2
import etalon.sports.ru.ObjectType
import etalon.sports.ru.ParentObject
import etalon.sports.ru.user.domain.model.UserModel
import feedback.ReactionType

/**
 * A top-level comment with the first replies of its thread; isExpanded is the list's open state.
 * It is the CommentModel2 the comment lists, markers and reply rows hold: rating is likesCount,
 * and text, rating, reaction and expanded state can be set. The properties that share a name with
 * CommentModel2's getters take other JVM names, so both call forms reach the same value.
 */
data class CommentModel(
    val commentId: String,
    @get:JvmName("newsIdValue") val newsId: String,
    @get:JvmName("objectTypeValue") val objectType: ObjectType,
    @get:JvmName("timeValue") val time: Long,
    @get:JvmName("textValue") @set:JvmName("textValue") var text: String,
    @get:JvmName("userValue") val user: UserModel,
    var likesCount: Int,
    val threadCommentsCount: Int,
    val childComments: List<ChildCommentModel>,
    @set:JvmName("userReactionValue") var userReaction: ReactionType,
    val threadId: String?,
    val isEdited: Boolean,
    val isDeleted: Boolean,
    val parentObject: ParentObject?
) : CommentModel2 {
    @set:JvmName("expandedValue")
    var isExpanded: Boolean = false

    @get:JvmName("idValue")
    val id: String get() = commentId

    /** A comment of a thread (it has a thread id) is a reply; replies sit one level below the top. */
    val isReply: Boolean get() = threadId != null

    val depth: Int get() = if (isReply) 1 else 0

    /** The replies the thread holds in all, which the list's "show all" marker counts. */
    val childCount: Int get() = threadCommentsCount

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
    override fun setExpanded(expanded: Boolean) { isExpanded = expanded }
}
