package comment.data.mapper

import app.comments2.PageInfo
import app.fragments.CommentListPageInfo
import base.BaseDataMapper

class PageInfoDataMapper : BaseDataMapper<CommentListPageInfo, PageInfo>() {
    /**
     * A null page info fragment yields null.
     */
    override fun map(from: CommentListPageInfo?): PageInfo? = from?.toDomain()
}
