/*
 * Maps a chat room entity to the domain list item by delegating to toChatListDomain; a null room
 * maps to null.
 */
package chat.mapper

import base.BaseDataMapper
import etalon.sports.ru.chat.domain.model.ChatOpenChatItem
import etalon.sports.ru.chat.data.entity.ChatRoomEntity

class ChatListDomainMapper(
        private val chatMapper: ChatMapper
) : BaseDataMapper<ChatRoomEntity, ChatOpenChatItem>() {

    override fun mapEntity(item: ChatRoomEntity?): ChatOpenChatItem? = item?.toChatListDomain(chatMapper)
}
