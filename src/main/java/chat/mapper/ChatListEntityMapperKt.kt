package chat.mapper

import app.fragments.ChatRoomEntityData
import etalon.sports.ru.chat.data.entity.ChatListEntity as ChatList
import etalon.sports.ru.chat.data.entity.ChatRoomEntity as ChatRoom
import java.util.Collections

fun ChatRoomEntityData.toChatListEntity(chatsMapper: ChatsMapper): ChatRoom {
    return ChatRoom(
            id = id,
            title = title,
            pin = pinned,
            messages = chatsMapper.map(chats) ?: ChatList(Collections.emptyList())
    )
}
