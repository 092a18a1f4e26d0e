/*
 * Builds a PageInfo from the fragment's cursor and hasNextPage flag, passing them by position, so
 * their order must match the PageInfo constructor.
 */
package comment.data.mapper

import app.comments2.PageInfo
import app.fragments.CommentListPageInfo

fun CommentListPageInfo.toDomain(): PageInfo {
    val pageInfo = this
    return createPageInfo(pageInfo)
}

private fun createPageInfo(pageInfo: CommentListPageInfo): PageInfo {
    return PageInfo(
        pageInfo.cursor,
        pageInfo.hasNextPage
    )
}
