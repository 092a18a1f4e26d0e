package comment.data.mapper

import app.fragments.ChatMessageFragment
import app.mapper3.ProfileMapper
import base.BaseDataMapper
import comments.entity.EditedCommentChatEntity

class ProfileEntityDataMapper(
    private val userEntityDataMapper: ProfileMapper
) : BaseDataMapper<ChatMessageFragment, EditedCommentChatEntity>() {
    /**
     * Maps a chat message fragment, not a profile, into an edited-comment chat entity.
     */
    override fun map(from: ChatMessageFragment?): EditedCommentChatEntity? =
        from?.toDomain(userEntityDataMapper)
}
