/*
 * Builds a child comment list entity from a list fragment: child comment fragments go through the
 * comment mapper and the cursor info through the page info mapper.
 */
package comment.data.mapper

import app.fragments.ChildCommentListFragment
import comments.entity.ChildCommentListEntity

fun ChildCommentListFragment.toDomain(
    commentMapper: CommentEntityDataMapper,
    pageInfoMapper: PageInfoDataMapper
): ChildCommentListEntity {
    val comments = this
    return createChildList(comments, commentMapper, pageInfoMapper)
}

private fun createChildList(
    comments: ChildCommentListFragment,
    commentMapper: CommentEntityDataMapper,
    pageInfoMapper: PageInfoDataMapper
): ChildCommentListEntity {
    // Null entries and entries without a childCommentFragment are dropped, and a null list becomes
    // an empty list below, so the entity never receives null.
    val childComments = comments.list?.mapNotNull { it?.fragments?.childCommentFragment }
    return ChildCommentListEntity(
        commentMapper.mapAll(childComments ?: emptyList())
    ).apply {
        // pageInfo is set after construction and stays null when the fragment has no page info,
        // because PageInfoDataMapper maps null to null.
        pageInfo = pageInfoMapper.map(comments.pageInfo?.fragments?.commentListPageInfo)
    }
}
