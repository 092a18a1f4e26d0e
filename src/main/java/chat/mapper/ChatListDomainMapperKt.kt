package chat.mapper

import chat.items.ChatOpenChatItem
import etalon.sports.ru.chat.data.entity.ChatRoomEntity as ChatRoom

/**
 * Room fields are copied directly, and the message list is converted as a whole through
 * chatMapper.
 */
fun ChatRoom.toChatListDomain(chatMapper: ChatMapper): ChatOpenChatItem {
    return ChatOpenChatItem(
            id = this.id,
            title = this.title,
            isPinned = this.pin,
            chats = chatMapper.map(this.messages.list.lastOrNull()),
            hasNewMessage = hasNewMessage
    )
}
