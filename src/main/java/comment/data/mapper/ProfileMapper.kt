/*
 * Converts a chat message fragment into an EditedCommentChatEntity. The id, chat id, text, counts
 * and flags are copied, the creation time becomes a Long, the reaction raw value becomes a
 * ReactionType, and the author goes through the profile mapper.
 */
package comment.data.mapper

import app.fragments.ChatMessageFragment
import app.mapper3.ProfileMapper
import comments.entity.EditedCommentChatEntity
import feedback.ReactionType

fun ChatMessageFragment.toDomain(
    userEntityDataMapper: ProfileMapper
): EditedCommentChatEntity {
    val comment = this
    return createProfile(comment, userEntityDataMapper)
}

/**
 * Builds the chat entity field by field; unlike the comment builders, it has no object type to
 * resolve.
 */
private fun createProfile(
    comment: ChatMessageFragment,
    userEntityDataMapper: ProfileMapper
): EditedCommentChatEntity {
    // Chat messages have no thread or parent.
    return EditedCommentChatEntity(
        id = comment.id,
        chatId = comment.chatId,
        time = comment.ctime.toLong(),
        text = comment.text,
        likesCount = comment.likesCount,
        // Raw values without a matching enum constant fall back to NONE
        userReaction = try {
            // A null or unrecognised reaction ends in the catch, so one bad value does not fail
            // the whole message.
            ReactionType.valueOf(comment.userReaction.rawValue ?: "")
        } catch (e: Throwable) {
            ReactionType.NONE
        },
        isEdited = comment.isEdited,
        isDeleted = comment.isDeleted,
        user = userEntityDataMapper.mapNonNull(comment.user.fragments.userFragment)
    )
}
