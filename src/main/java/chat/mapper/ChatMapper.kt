/*
 * Maps chat entities to domain message items, using the user mapper for the author and the parent
 * mapper for the parent message.
 */
package chat.mapper

import app.mapper3.UserFragmentMapper
import base.BaseDataMapper
import etalon.sports.ru.chat.domain.model.ChatMessageItem
import etalon.sports.ru.chat.data.entity.ChatEntity

class ChatMapper(private val userMapper: UserFragmentMapper,
                 private val parentChatMapper: ParentChatEntityMapper
) : BaseDataMapper<ChatEntity, ChatMessageItem>() {

    /**
     * Converts ChatEntity into ChatMessageItem; a null message maps to null.
     */
    override fun mapEntity(item: ChatEntity?) = item?.toChatEntity(userMapper, parentChatMapper)
}
