package base

import comments.entity.ChildCommentEntity

/**
 * A comment that carries the replies of its thread.
 */
interface Commentable {
    val childComments: List<ChildCommentEntity>
}
