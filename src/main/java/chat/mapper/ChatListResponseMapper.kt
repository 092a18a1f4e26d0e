package chat.mapper

import app.comments2.LiveChatMessageSubscription
import app.fragments.ChatRoomEntityData
import app.mapper3.UserFragmentMapper
import base.BaseDataMapper
import etalon.sports.ru.chat.data.entity.ChatEntity as ChatMessage
import etalon.sports.ru.chat.data.entity.ChatRoomEntity as ChatRoom
import etalon.sports.ru.chat.data.entity.ParentChatEntity as ParentMessage
import event.entity.EventEntity

class ChatListResponseMapper(
        private val chatsMapper: ChatsMapper,
        private val userModelDataMapper: UserFragmentMapper) : BaseDataMapper<ChatRoomEntityData, ChatRoom>() {

    /**
     * The event type value is always kept. The payload becomes a ChatMessage only when it is a
     * chat message; otherwise it is null.
     */
    fun mapChatResponse(chat: LiveChatMessageSubscription.Chat?): EventEntity? {
        return chat?.let {
            EventEntity(
                    it.type.value,
                    it.value?.asChatMessage?.let {
                        // Fields not passed here, such as likesCount, userReaction and chatTitle,
                        // take the ChatMessage constructor defaults.
                        ChatMessage(
                                messageId = it.id,
                                chatId = it.chatId,
                                text = it.text,
                                time = it.ctime.toLong(),
                                user = userModelDataMapper.mapFragment(it.user.fragments.userFragment),
                                parentMessage = mapParentChat(it.parentMessage),
                                edited = it.isEdited,
                                deleted = it.isDeleted
                        )
                    }
            )
        }
    }

    override fun mapEntity(item: ChatRoomEntityData?) = item?.toChatListEntity(chatsMapper)

    /**
     * Returns null when there is no parent. Otherwise fields are passed by position, so their
     * order must match the ParentMessage constructor.
     */
    private fun mapParentChat(parentMessage: LiveChatMessageSubscription.ParentMessage?): ParentMessage? {
        with(parentMessage) {
            return if (this == null) {
                null
            } else {
                ParentMessage(id, chatId, text, ctime.toLong(),
                        userModelDataMapper.mapFragment(user.fragments.userFragment),
                        isEdited, isDeleted)
            }
        }
    }
}
