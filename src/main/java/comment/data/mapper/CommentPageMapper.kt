/*
 * Builds one page of comments from a comment list fragment, pairing the mapped comments with the
 * page's cursor info.
 */
package comment.data.mapper

import app.fragments.CommentListFragment
import comments.entity.CommentListEntity

fun CommentListFragment.toDomain(
    commentMapper: CommentWithParentEntityDataMapper,
    pageInfoMapper: PageInfoDataMapper
): CommentListEntity {
    val comPage = this
    return createCommentPage(comPage, commentMapper, pageInfoMapper)
}

private fun createCommentPage(
    comPage: CommentListFragment,
    commentMapper: CommentWithParentEntityDataMapper,
    pageInfoMapper: PageInfoDataMapper
): CommentListEntity {
    // Null entries and entries without a commentFragment are dropped, and a null list gives an
    // empty page; pageInfo below is null when the fragment has none.
    val comments = comPage.list?.mapNotNull { it?.fragments?.commentFragment }
        ?: listOf()
    return CommentListEntity(
        list = commentMapper.mapAll(comments),
        pageInfo = pageInfoMapper.map(comPage.pageInfo?.fragments?.commentListPageInfo)
    )
}
