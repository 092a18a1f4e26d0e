/*
 * Converts a parent chat entity into the domain parent item, mapping the author with mapNonNull
 * and renaming isEdited and isDeleted to edited and deleted.
 */
package chat.mapper

import app.mapper3.UserFragmentMapper
import etalon.sports.ru.chat.domain.model.ParentChatItem
import etalon.sports.ru.chat.data.entity.ParentChatEntity

fun ParentChatEntity.toParentChatEntity(userMapper: UserFragmentMapper): ParentChatItem {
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
