/*
 * Gson-mapped reply payload that reads its chat message from the JSON key message rather than
 * object.
 */
package app.feed.action

import etalon.sports.ru.chat.data.entity.ChatEntity as ChatMessage
import com.google.gson.annotations.SerializedName

data class ReplyChatActionEntity(
  @SerializedName("messageType")
  private val messageType: String?,
  @SerializedName("message")
  val message: ChatMessage
) : ActionEntity
