/*
 * Holds the message that a chat reply quotes, using the same JSON keys as a full message but
 * without likes, reaction or chat title.
 */
package etalon.sports.ru.chat.data.entity

import app.entity.UserEntity
import com.google.gson.annotations.SerializedName

data class ParentChatEntity(
    @SerializedName("id") val id: String,
    @SerializedName("chatId") val chatId: String,
    @SerializedName("text") val text: String,
    @SerializedName("ctime") val time: Long,
    @SerializedName("user") val user: UserEntity,
    @SerializedName("isEdited") val isEdited: Boolean,
    @SerializedName("isDeleted") val isDeleted: Boolean
)
