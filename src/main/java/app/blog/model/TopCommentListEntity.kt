/*
 * Wraps the JSON list key as a mutable ArrayList of CommentEntity items, empty by default.
 */
package app.blog.model

import comments.entity.CommentEntity
import com.google.gson.annotations.SerializedName

data class TopCommentListEntity(
    @SerializedName("list") val list: ArrayList<CommentEntity> = ArrayList()
)
