/*
 * Builds a chat room entity from GraphQL room data; when the chats mapper returns null, the room
 * gets an empty message list instead.
 */
package chat.mapper

import app.fragments.ChatRoomEntityData
import etalon.sports.ru.chat.data.entity.ChatListEntity
import etalon.sports.ru.chat.data.entity.ChatRoomEntity
import java.util.Collections

fun ChatRoomEntityData.toChatListEntity(chatsMapper: ChatsMapper): ChatRoomEntity {
    return ChatRoomEntity(
            id = id,
            title = title,
            pin = pinned,
            messages = chatsMapper.map(chats) ?: ChatListEntity(Collections.emptyList())
    )
}
