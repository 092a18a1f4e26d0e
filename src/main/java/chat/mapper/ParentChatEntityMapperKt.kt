package chat.mapper

import app.mapper3.UserFragmentMapper
import chat.items.ParentChatItem
import etalon.sports.ru.chat.data.entity.ParentChatEntity as ParentMessage

/**
 * This is a straight field copy. Only the user passes through a mapper, via mapNonNull.
 */
fun ParentMessage.toParentChatEntity(userMapper: UserFragmentMapper): ParentChatItem {
    return ParentChatItem(
            id = id,
            chatId = chatId,
            time = time,
            text = text,
            user = userMapper.mapNonNull(user),
            edited = isEdited,
            deleted = isDeleted
    )
}
