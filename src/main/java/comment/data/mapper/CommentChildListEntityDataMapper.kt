package comment.data.mapper

import app.fragments.ChildCommentListFragment
import base.BaseDataMapper
import comments.entity.ChildCommentListEntity

class CommentChildListEntityDataMapper(
    private val commentMapper: CommentEntityDataMapper,
    private val pageInfoMapper: PageInfoDataMapper
) : BaseDataMapper<ChildCommentListFragment, ChildCommentListEntity>() {
    /**
     * A null fragment yields null; each child comment and the page info have their own mappers.
     */
    override fun map(from: ChildCommentListFragment?): ChildCommentListEntity? =
        from?.toDomain(commentMapper, pageInfoMapper)
}
