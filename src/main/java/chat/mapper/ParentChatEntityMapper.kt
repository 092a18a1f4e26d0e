package chat.mapper

import app.mapper3.UserFragmentMapper
import base.BaseDataMapper
import chat.items.ParentChatItem
import etalon.sports.ru.chat.data.entity.ParentChatEntity as ParentMessage

class ParentChatEntityMapper(
        private val userMapper: UserFragmentMapper
) : BaseDataMapper<ParentMessage, ParentChatItem>() {

    /**
     * Converts ParentMessage into ParentChatItem; a null message maps to null.
     */
    override fun mapEntity(item: ParentMessage?): ParentChatItem? = item?.toParentChatEntity(userMapper)
}
