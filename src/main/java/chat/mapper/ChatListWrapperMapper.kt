/*
 * Unwraps the chatroom fragment from a query result and builds the room entity from it; a missing
 * item or fragment gives null.
 */
package chat.mapper

import app.comments2.ChatroomsQuery
import base.BaseDataMapper
import etalon.sports.ru.chat.data.entity.ChatRoomEntity

class ChatListWrapperMapper(
        private val chatListEntityMapper: ChatsMapper
) : BaseDataMapper<ChatroomsQuery.Chatroom, ChatRoomEntity>() {

    override fun mapEntity(item: ChatroomsQuery.Chatroom?): ChatRoomEntity? {
        return item?.fragments?.chatroomFragment?.toChatListEntity(chatListEntityMapper)
    }
}
