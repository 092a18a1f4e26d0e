/*
 * Gson-mapped payload pairing a chat message, read from the JSON key object, with its reaction;
 * objectType lands in private messageType.
 */
package app.feed.action

import app.reaction.ReactEntity
import etalon.sports.ru.chat.data.entity.ChatEntity as ChatMessage
import com.google.gson.annotations.SerializedName

data class LikeChatActionEntity(
  @SerializedName("objectType")
  private val messageType: String?,
  @SerializedName("object")
  val message: ChatMessage,
  @SerializedName("reaction")
  val reaction: ReactEntity
) : ActionEntity
