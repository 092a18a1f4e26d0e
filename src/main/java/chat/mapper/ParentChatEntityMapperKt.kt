package chat.mapper

import app.mapper3.UserFragmentMapper
import chat.items.ParentChatItem
import chat4.ParentMessage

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
            edited = edited,
            deleted = deleted
    )
}
