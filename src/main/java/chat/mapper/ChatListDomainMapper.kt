package chat.mapper

import base.BaseDataMapper
import chat.items.ChatOpenChatItem
import etalon.sports.ru.chat.data.entity.ChatRoomEntity as ChatRoom

class ChatListDomainMapper(
        private val chatMapper: ChatMapper
) : BaseDataMapper<ChatRoom, ChatOpenChatItem>() {

    /**
     * A null room maps to null; otherwise conversion happens in toChatListDomain.
     */
    override fun mapEntity(item: ChatRoom?): ChatOpenChatItem? = item?.toChatListDomain(chatMapper)
}
