package chat.mapper

import app.mapper3.UserFragmentMapper
import base.BaseDataMapper
import etalon.sports.ru.chat.domain.model.ParentChatItem
import etalon.sports.ru.chat.data.entity.ParentChatEntity

class ParentChatEntityMapper(
        private val userMapper: UserFragmentMapper
) : BaseDataMapper<ParentChatEntity, ParentChatItem>() {

    /**
     * Converts ParentChatEntity into ParentChatItem; a null message maps to null.
     */
    override fun mapEntity(item: ParentChatEntity?): ParentChatItem? = item?.toParentChatEntity(userMapper)
}
