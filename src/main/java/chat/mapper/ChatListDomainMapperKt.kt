/*
 * Converts a chat room entity to the domain list item, mapping every message through ChatMapper
 * and carrying over the room's hasNewMessage flag.
 */
package chat.mapper

import etalon.sports.ru.chat.domain.model.ChatOpenChatItem
import etalon.sports.ru.chat.data.entity.ChatRoomEntity

fun ChatRoomEntity.toChatListDomain(chatMapper: ChatMapper): ChatOpenChatItem {
    return ChatOpenChatItem(
            id = this.id,
            title = this.title,
            isPinned = this.pin,
            chats = chatMapper.mapAll(this.messages.list),
            hasNewMessage = hasNewMessage
    )
}
