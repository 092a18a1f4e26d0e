/*
 * Wraps the JSON array under the key list as chat messages.
 */
package etalon.sports.ru.chat.data.entity

import com.google.gson.annotations.SerializedName

data class ChatListEntity(
    @SerializedName("list") var list: List<ChatEntity>
)
