/*
 * Wraps comment list fragment conversion as a BaseDataMapper; null gives null, otherwise each
 * comment goes through the comment-with-parent mapper and the page info through its own mapper.
 */
package comment.data.mapper

import app.fragments.CommentListFragment
import base.BaseDataMapper
import comments.entity.CommentListEntity

class CommentPageEntityDataMapper(
    private val commentMapper: CommentWithParentEntityDataMapper,
    private val pageInfoMapper: PageInfoDataMapper
) : BaseDataMapper<CommentListFragment, CommentListEntity>() {
    override fun map(from: CommentListFragment?): CommentListEntity? =
        from?.toDomain(commentMapper, pageInfoMapper)
}
