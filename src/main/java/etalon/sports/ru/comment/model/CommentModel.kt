package etalon.sports.ru.comment.model

import etalon.sports.ru.ObjectType
import etalon.sports.ru.ParentObject
import etalon.sports.ru.user.domain.model.UserModel
import feedback.ReactionType

/** A top-level comment with the first replies of its thread; isExpanded is the list's open state. */
data class CommentModel(
    val commentId: String,
    val newsId: String,
    val objectType: ObjectType,
    val time: Long,
    val text: String,
    val user: UserModel,
    val likesCount: Int,
    val threadCommentsCount: Int,
    val childComments: List<ChildCommentModel>,
    val userReaction: ReactionType,
    val threadId: String?,
    val isEdited: Boolean,
    val isDeleted: Boolean,
    val parentObject: ParentObject?
) {
    var isExpanded: Boolean = false
}
