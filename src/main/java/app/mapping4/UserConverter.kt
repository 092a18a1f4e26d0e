package app.mapping4

import app.fragments.ParentChatMessageFragment
import app.mapper3.ProfileMapper
import base.BaseDataMapper
import sports.model.SummaryChatMessageEntity

/**
 * User converter
 *
 * @property userMapper User mapper
 * @see BaseDataMapper
 * @constructor Creates user mapper
 */
class UserConverter(
    private val userMapper: ProfileMapper,
) : BaseDataMapper<ParentChatMessageFragment, SummaryChatMessageEntity>() {
    /**
     * A null message fragment yields null. The sender profile is converted by userMapper.
     */
    override fun mapEntity(from: ParentChatMessageFragment?) =
        from?.let { UserMapping.map(it, userMapper) }
}
