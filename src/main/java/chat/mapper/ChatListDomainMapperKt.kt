package chat.mapper

import chat.items.ChatOpenChatItem
import chat4.ChatRoom
import ir.Q

/**
 * Room fields are copied directly, and the message list is converted as a whole through
 * chatMapper.
 */
fun ChatRoom.toChatListDomain(chatMapper: ChatMapper): ChatOpenChatItem {
    return ChatOpenChatItem(
            id = this.id,
            title = this.title,
            isPinned = this.isPinned,
            chats = chatMapper.map(this.messages.list.Q()),
            hasNewMessage = hasNewMessage
    )
}
