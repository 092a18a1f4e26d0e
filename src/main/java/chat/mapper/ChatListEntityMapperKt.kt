package chat.mapper

import app.fragments.ChatRoomEntityData
import chat4.ChatList
import chat4.ChatRoom
import java.util.Collections

fun ChatRoomEntityData.toChatListEntity(chatsMapper: ChatsMapper): ChatRoom {
    return ChatRoom(
            id = id,
            title = title,
            isPinned = pinned,
            messages = chatsMapper.map(chats) ?: ChatList(Collections.emptyList())
    )
}
