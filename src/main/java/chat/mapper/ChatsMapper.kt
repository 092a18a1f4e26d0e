/*
 * Maps a GraphQL chats block to a ChatListEntity by running each message fragment through
 * ChatResponseMapper.
 */
package chat.mapper

import app.fragments.ChatRoomEntityData
import base.BaseDataMapper
import etalon.sports.ru.chat.data.entity.ChatListEntity

class ChatsMapper(
        private val chatMapper: ChatResponseMapper
) : BaseDataMapper<ChatRoomEntityData.Chats, ChatListEntity>() {

    /**
     * A null list becomes empty, and items whose fragment maps to null are dropped.
     */
    private fun mapChats(items: List<ChatRoomEntityData.ChatItem>?, chatMapper: ChatResponseMapper) = items.orEmpty().mapNotNull {
        chatMapper.map(it.fragments.chatMessage)
    }

    private fun mapChatList(chats: ChatRoomEntityData.Chats, chatMapper: ChatResponseMapper): ChatListEntity {
        return ChatListEntity(
                chats.items.orEmpty().filterNotNull().let {
                    mapChats(it, chatMapper)
                }
        )
    }

    override fun mapEntity(item: ChatRoomEntityData.Chats?) = item?.let { mapChatList(it, chatMapper) }
}
