package chat.mapper

import app.fragments.ParentChatMessageFragment
import app.mapper3.ProfileMapper
import base.BaseDataMapper
import etalon.sports.ru.chat.data.entity.ParentChatEntity

class ParentChatMapper(
        private val userMapper: ProfileMapper
) : BaseDataMapper<ParentChatMessageFragment, ParentChatEntity>() {

    /**
     * Maps a parent message fragment to ParentChatEntity; null input yields null.
     */
    override fun mapEntity(item: ParentChatMessageFragment?) = item?.toParentChat(userMapper)
}
