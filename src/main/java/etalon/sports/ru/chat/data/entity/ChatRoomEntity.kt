/*
 * Represents a chat room with its title, pin flag and embedded message list, plus a client-side
 * hasNewMessage flag that has no JSON key. Equality and hashing are hand-written over the four
 * serialized fields only, so two rooms that differ only in that flag compare equal and share a
 * hash.
 */
package etalon.sports.ru.chat.data.entity

import com.google.gson.annotations.SerializedName

data class ChatRoomEntity(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("pin") val pin: Boolean,
    @SerializedName("messages") val messages: ChatListEntity,
    var hasNewMessage: Boolean = false
) {
    // Equality ignores hasNewMessage.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass instance never equals a ChatRoomEntity.
        if (javaClass != other?.javaClass) return false

        other as ChatRoomEntity

        if (id != other.id) return false
        if (title != other.title) return false
        if (pin != other.pin) return false
        if (messages != other.messages) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + pin.hashCode()
        result = 31 * result + messages.hashCode()
        return result
    }
}
