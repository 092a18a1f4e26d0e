/*
 * Converts a top-level CommentEntity into a CommentModel by copying its scalar fields, mapping the
 * user with the user mapper and each child comment with the child model mapper.
 */
package comment.data.mapper

import app.mapper3.UserFragmentMapper
import comments.entity.CommentEntity
import etalon.sports.ru.comment.model.CommentModel
import feedback.ReactionType

fun CommentEntity.toModel(
    childCommentModelDataMapper: ChildCommentModelDataMapper,
    userMapper: UserFragmentMapper
): CommentModel {
    val comment = this
    return createModel(comment, childCommentModelDataMapper, userMapper)
}

private fun createModel(
    comment: CommentEntity,
    childCommentModelDataMapper: ChildCommentModelDataMapper,
    userMapper: UserFragmentMapper
): CommentModel {
    // A null userReaction on the entity becomes NONE here, whereas the child comment model copies
    // its reaction with no such fallback.
    return CommentModel(
        commentId = comment.id,
        newsId = comment.newsId,
        objectType = comment.objectType,
        time = comment.time,
        text = comment.text,
        user = userMapper.mapNonNull(comment.user),
        likesCount = comment.likesCount,
        threadCommentsCount = comment.threadCommentsCount,
        childComments = childCommentModelDataMapper.mapAll(comment.childComments),
        userReaction = comment.userReaction ?: ReactionType.NONE,
        threadId = comment.threadId,
        isEdited = comment.isEdited,
        isDeleted = comment.isDeleted,
        parentObject = comment.parentObject
    )
}
