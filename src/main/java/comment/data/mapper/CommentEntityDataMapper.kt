package comment.data.mapper

import app.fragments.ChildCommentFragment
import app.mapper3.ProfileMapper
import base.BaseDataMapper
import comments.entity.ChildCommentEntity

class CommentEntityDataMapper(
    private val userEntityDataMapper: ProfileMapper
) : BaseDataMapper<ChildCommentFragment, ChildCommentEntity>() {
    override fun map(from: ChildCommentFragment?): ChildCommentEntity? =
        from?.toDomain(userEntityDataMapper)
}
