package chat.mapper

import app.fragments.ChatMessageFragment
import app.mapper3.ProfileMapper
import etalon.sports.ru.chat.data.entity.ChatEntity
import feedback.ReactionType

/**
 * Builds a ChatEntity from the fragment. The user always goes through mapNonNull, and the parent
 * message is mapped only when the fragment has one.
 */
fun ChatMessageFragment.toChat(userModelDataMapper: ProfileMapper,
                               parentChatMapper: ParentChatMapper): ChatEntity {
    return ChatEntity(
            id = id,
            chatId = chatId,
            text = text,
            time = ctime.toLongOrNull() ?: 0L,
            user = userModelDataMapper.mapNonNull(user.fragments.userFragment),
            parentMessage = parentChatMapper.map(parentMessage?.fragments?.parentChatMessageFragment),
            likesCount = likesCount,
            // Unknown reaction names fall back to NONE
            userReaction = try {
                // Matching is by constant name, so a name that ReactionType lacks throws and ends
                // up in the catch.
                ReactionType.valueOf(userReaction.name)
            } catch (e: Throwable) {
                ReactionType.NONE
            },
            isEdited = isEdited,
            isDeleted = isDeleted,
            chatTitle = room?.title
    )
}
