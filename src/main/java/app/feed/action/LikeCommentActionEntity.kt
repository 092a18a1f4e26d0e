/*
 * Same JSON shape as the chat reaction payload, but the object is a comment and messageType is
 * public.
 */
package app.feed.action

import app.reaction.ReactEntity
import com.google.gson.annotations.SerializedName
import comments.entity.CommentEntity

data class LikeCommentActionEntity(
  @SerializedName("objectType")
  val messageType: String?,
  @SerializedName("object")
  val message: CommentEntity,
  @SerializedName("reaction")
  val reaction: ReactEntity
) : ActionEntity
