/*
 * Turns a chat message fragment into a ChatEntity through toChat, passing along the profile and
 * parent mappers; null input gives null.
 */
package chat.mapper

import app.fragments.ChatMessageFragment
import app.mapper3.ProfileMapper
import base.BaseDataMapper
import etalon.sports.ru.chat.data.entity.ChatEntity

class ChatResponseMapper(
        private val userMapper: ProfileMapper,
        private val parentChatMapper: ParentChatMapper
) : BaseDataMapper<ChatMessageFragment, ChatEntity>() {

    override fun mapEntity(item: ChatMessageFragment?): ChatEntity? = item?.toChat(userMapper, parentChatMapper)

}
