package comment.data.mapper

import app.fragments.CommentFragment
import app.mapper3.ProfileMapper
import base.BaseDataMapper
import comments.entity.CommentEntity

class CommentWithParentEntityDataMapper(
    private val userEntityDataMapper: ProfileMapper,
    private val commentChildListEntityDataMapper: CommentChildListEntityDataMapper
) : BaseDataMapper<CommentFragment, CommentEntity>() {
    /**
     * A null fragment yields null; child threads are mapped through the child list mapper.
     */
    override fun map(from: CommentFragment?): CommentEntity? =
        from?.toDomain(userEntityDataMapper, commentChildListEntityDataMapper)
}
