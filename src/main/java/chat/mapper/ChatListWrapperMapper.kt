package chat.mapper

import app.comments2.ChatroomsQuery
import base.BaseDataMapper
import etalon.sports.ru.chat.data.entity.ChatRoomEntity as ChatRoom

class ChatListWrapperMapper(
        private val chatListEntityMapper: ChatsMapper
) : BaseDataMapper<ChatroomsQuery.Chatroom, ChatRoom>() {

    override fun mapEntity(item: ChatroomsQuery.Chatroom?): ChatRoom? {
        // A missing fragments or chatroomFragment yields null instead of throwing.
        return item?.fragments?.chatroomFragment?.toChatListEntity(chatListEntityMapper)
    }
}
