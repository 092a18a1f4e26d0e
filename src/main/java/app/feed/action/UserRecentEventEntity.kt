/*
 * One feed event as mapped by Gson: id, EventType, creation time, nullable watched time, and its
 * action payload.
 */
package app.feed.action

import com.google.gson.annotations.SerializedName
import event.EventType

data class UserRecentEventEntity(
  @SerializedName("id")
  val id: String,
  @SerializedName("type")
  private val type: EventType,
  @SerializedName("createdAt")
  val createdAt: Long,
  @SerializedName("watchedAt")
  val watchedAt: Long?,
  @SerializedName("action")
  val action: ActionEntity
)
