/*
 * Builds a SummaryChatMessageEntity from a chat message fragment, with the sender converted by an
 * injected ProfileMapper.
 */
package app.mapping4

import app.fragments.ParentChatMessageFragment
import app.mapper3.ProfileMapper
import sports.model.SummaryChatMessageEntity

/**
 * User mapping
 *
 */
object UserMapping {

    /**
     * Map
     */
    fun map(from: ParentChatMessageFragment, userMapper: ProfileMapper) =
        from.build(userMapper)

    /**
     * The chat id and text are copied as they are; the user fragment is read without safe calls
     * and mapped with mapNonNull.
     */
    private fun ParentChatMessageFragment.build(
        userMapper: ProfileMapper
    ): SummaryChatMessageEntity = SummaryChatMessageEntity(
        chatId = chatId,
        text = text,
        user = userMapper.mapNonNull(user.fragments.userFragment)
    )
}
