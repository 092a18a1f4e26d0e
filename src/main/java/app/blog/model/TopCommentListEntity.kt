package app.blog.model

import comments.entity.CommentEntity
import v8.c_2

/**
 * Each construction makes a fresh ArrayList by default, but copy() shares the same list.
 */
data class TopCommentListEntity(
    @c_2("list") val list: ArrayList<CommentEntity> = ArrayList()
)
