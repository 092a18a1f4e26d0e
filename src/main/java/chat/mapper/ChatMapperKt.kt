/*
 * Converts a chat entity into a domain message item field by field, renaming id to messageId and
 * isEdited and isDeleted to edited and deleted.
 */
package chat.mapper

import app.mapper3.UserFragmentMapper
import etalon.sports.ru.chat.domain.model.ChatMessageItem
import etalon.sports.ru.chat.data.entity.ChatEntity

fun ChatEntity.toChatEntity(userModelDataMapper: UserFragmentMapper,
                             parentChatMapper: ParentChatEntityMapper
): ChatMessageItem {
    // The author goes through mapNonNull, while the parent message goes through map, and
    // ParentChatEntityMapper's mapEntity returns null for a missing parent.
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
