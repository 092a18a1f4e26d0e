/*
 * Describes one chat message as read by Gson: its author, an optional quoted parent, a like count
 * with the user's reaction, and edited/deleted flags. It also serves as a chat event body and as a
 * base entity.
 */
package etalon.sports.ru.chat.data.entity

import app.entity.UserEntity
import base.BaseEntity
import com.google.gson.annotations.SerializedName
import event.entity.ChatEventBody
import feedback.ReactionType

data class ChatEntity(
    @SerializedName("id") val id: String,
    @SerializedName("chatId") val chatId: String,
    @SerializedName("text") val text: String,
    @SerializedName("ctime") val time: Long,
    @SerializedName("user") val user: UserEntity,
    @SerializedName("parentMessage") val parentMessage: ParentChatEntity?,
    @SerializedName("likesCount") val likesCount: Int = 0,
    @SerializedName("userReaction") val userReaction: ReactionType = ReactionType.NONE,
    @SerializedName("isEdited") val isEdited: Boolean,
    @SerializedName("isDeleted") val isDeleted: Boolean,
    @SerializedName("chatTitle") val chatTitle: String? = null
) : ChatEventBody, BaseEntity
