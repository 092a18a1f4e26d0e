/*
 * Converts a child comment entity into its presentation model by copying fields one to one,
 * passing the user through the user mapper and flattening the parent to its id.
 */
package comment.data.mapper

import app.mapper3.UserFragmentMapper
import comments.entity.ChildCommentEntity
import etalon.sports.ru.comment.model.ChildCommentModel

fun ChildCommentEntity.toModel(userMapper: UserFragmentMapper): ChildCommentModel {
    val comment = this
    return createModel(comment, userMapper)
}

private fun createModel(
    comment: ChildCommentEntity,
    userMapper: UserFragmentMapper
): ChildCommentModel {
    // parentCommentId reads parentComment.id, and both entity builders in this package put an
    // empty string there when the source has no parent comment, so the model gets an empty id
    // rather than null.
    return ChildCommentModel(
        commentId = comment.id,
        newsId = comment.newsId,
        objectType = comment.objectType,
        time = comment.time,
        text = comment.text,
        user = userMapper.mapNonNull(comment.user),
        likesCount = comment.likesCount,
        parentCommentId = comment.parentComment.id,
        threadId = comment.threadId,
        userReaction = comment.userReaction,
        isEdited = comment.isEdited,
        isDeleted = comment.isDeleted
    )
}
