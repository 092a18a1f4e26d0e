package etalon.sports.ru.comment.model

import etalon.sports.ru.ObjectType
import etalon.sports.ru.user.domain.model.UserModel
import feedback.ReactionType

/** A reply in a comment thread as the thread shows it. */
data class ChildCommentModel(
    val commentId: String,
    val newsId: String,
    val objectType: ObjectType,
    val time: Long,
    val text: String,
    val user: UserModel,
    val likesCount: Int,
    val parentCommentId: String,
    val threadId: String,
    val userReaction: ReactionType,
    val isEdited: Boolean,
    val isDeleted: Boolean
) {
    val id: String get() = commentId
    val parentId: String get() = parentCommentId
}
