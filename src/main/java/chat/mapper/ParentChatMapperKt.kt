/*
 * Builds a parent chat entity from its fragment, mapping the author with mapNonNull. ctime is
 * parsed as a Long, and text that is not a number gives 0, e.g. "1700" becomes 1700 while "abc"
 * becomes 0.
 */
package chat.mapper

import app.fragments.ParentChatMessageFragment
import app.mapper3.ProfileMapper
import etalon.sports.ru.chat.data.entity.ParentChatEntity

fun ParentChatMessageFragment.toParentChat(userMapper: ProfileMapper): ParentChatEntity {
    return ParentChatEntity(
            id = id,
            chatId = chatId,
            text = text,
            time = ctime.toLongOrNull() ?: 0L,
            user = userMapper.mapNonNull(user.fragments.userFragment),
            isEdited = isEdited,
            isDeleted = isDeleted
    )
}
