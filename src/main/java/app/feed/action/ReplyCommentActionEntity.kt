/*
 * Comment counterpart of the chat reply payload, reading messageType and message from the same
 * keys.
 */
package app.feed.action

import com.google.gson.annotations.SerializedName
import comments.entity.CommentEntity

data class ReplyCommentActionEntity(
  @SerializedName("messageType")
  val messageType: String?,
  @SerializedName("message")
  val message: CommentEntity
) : ActionEntity
