package chat.mapper

import app.fragments.ChatMessageFragment
import app.mapper3.ProfileMapper
import chat4.ChatMessage
import feedback.ReactionType
import ps.X

/**
 * Builds a ChatMessage from the fragment. The user always goes through mapNonNull, and the parent
 * message is mapped only when the fragment has one.
 */
fun ChatMessageFragment.toChat(userModelDataMapper: ProfileMapper,
                               parentChatMapper: ParentChatMapper): ChatMessage {
    return ChatMessage(
            messageId = messageId,
            chatId = chatId,
            text = text,
            time = createdTime.X(0L),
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
            edited = isEdited,
            deleted = isDeleted,
            chatTitle = room?.title
    )
}
