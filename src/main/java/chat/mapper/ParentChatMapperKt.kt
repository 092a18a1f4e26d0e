package chat.mapper

import app.fragments.ParentChatMessageFragment
import app.mapper3.ProfileMapper
import chat4.ParentMessage
import ps.X

/**
 * Uses the same fields as toChat, minus likes, reaction and title. The user is mapped via
 * mapNonNull.
 */
fun ParentChatMessageFragment.toParentChat(userMapper: ProfileMapper): ParentMessage {
    return ParentMessage(
            id = id,
            chatId = chatId,
            text = text,
            time = ctime.X(0L),
            user = userMapper.mapNonNull(user.fragments.userFragment),
            edited = isEdited,
            deleted = isDeleted
    )
}
