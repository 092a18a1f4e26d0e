package chat.mapper

import app.mapper3.UserFragmentMapper
import base.BaseDataMapper
import chat.items.ChatMessageItem
import etalon.sports.ru.chat.data.entity.ChatEntity as ChatMessage

class ChatMapper(private val userMapper: UserFragmentMapper,
                 private val parentChatMapper: ParentChatEntityMapper
) : BaseDataMapper<ChatMessage, ChatMessageItem>() {

    /**
     * Converts ChatMessage into ChatMessageItem; a null message maps to null.
     */
    override fun mapEntity(item: ChatMessage?) = item?.toChatEntity(userMapper, parentChatMapper)
}
