package app.feed.action

import com.google.gson.annotations.SerializedName
import comments.entity.CommentEntity

/**
 * A comment left on the user's content, read from the key "comment".
 */
data class CommentActionEntity(
  @SerializedName("comment")
  val comment: CommentEntity
) : ActionEntity
