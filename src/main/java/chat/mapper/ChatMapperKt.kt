package chat.mapper

import app.mapper3.UserFragmentMapper
import chat.items.ChatMessageItem
import etalon.sports.ru.chat.data.entity.ChatEntity as ChatMessage

/**
 * This is a field-by-field copy. Only user and parentMessage pass through mappers, and user goes
 * through mapNonNull.
 */
fun ChatMessage.toChatEntity(userModelDataMapper: UserFragmentMapper,
                             parentChatMapper: ParentChatEntityMapper
): ChatMessageItem {
    return ChatMessageItem(
            messageId = id,
            chatId = chatId,
            time = time,
            text = text,
            user = userModelDataMapper.mapNonNull(user),
            parentMessage = parentChatMapper.map(parentMessage),
            likesCount = likesCount,
            userReaction = userReaction,
            edited = isEdited,
            deleted = isDeleted,
            chatTitle = chatTitle
    )
}
