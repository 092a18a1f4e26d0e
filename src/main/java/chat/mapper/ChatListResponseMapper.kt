package chat.mapper

import app.comments2.LiveChatMessageByChatIdSubscription
import app.fragments.ChatRoomEntityData
import app.mapper3.UserFragmentMapper
import base.BaseDataMapper
import etalon.sports.ru.chat.data.entity.ChatEntity
import etalon.sports.ru.chat.data.entity.ChatRoomEntity
import etalon.sports.ru.chat.data.entity.ParentChatEntity
import event.entity.EventEntity

class ChatListResponseMapper(
        private val chatsMapper: ChatsMapper,
        private val userModelDataMapper: UserFragmentMapper) : BaseDataMapper<ChatRoomEntityData, ChatRoomEntity>() {

    /**
     * The event type value is always kept. The payload becomes a ChatEntity only when it is a
     * chat message; otherwise it is null.
     */
    fun mapChatResponse(chat: LiveChatMessageByChatIdSubscription.Chat?): EventEntity? {
        return chat?.let {
            EventEntity(
                    it.type.rawValue,
                    it.value?.asChatMessage?.let {
                        // Fields not passed here, such as likesCount, userReaction and chatTitle,
                        // take the ChatEntity constructor defaults.
                        ChatEntity(
                                id = it.id,
                                chatId = it.chatId,
                                text = it.text,
                                time = it.ctime.toLong(),
                                user = userModelDataMapper.mapFragment(it.user.fragments.userShortInfoFragment),
                                parentMessage = mapParentChat(it.parentMessage),
                                isEdited = it.isEdited,
                                isDeleted = it.isDeleted
                        )
                    }
            )
        }
    }

    override fun mapEntity(item: ChatRoomEntityData?) = item?.toChatListEntity(chatsMapper)

    /**
     * Returns null when there is no parent. Otherwise fields are passed by position, so their
     * order must match the ParentChatEntity constructor.
     */
    private fun mapParentChat(parentMessage: LiveChatMessageByChatIdSubscription.ParentMessage?): ParentChatEntity? {
        with(parentMessage) {
            return if (this == null) {
                null
            } else {
                ParentChatEntity(id, chatId, text, ctime.toLong(),
                        userModelDataMapper.mapFragment(user.fragments.userShortInfoFragment),
                        isEdited, isDeleted)
            }
        }
    }
}
