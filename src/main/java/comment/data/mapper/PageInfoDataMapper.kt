package comment.data.mapper

import app.comments2.PageInfo
import app.fragments.Away
import base.BaseDataMapper

class PageInfoDataMapper : BaseDataMapper<Away, PageInfo>() {
    /**
     * A null page info fragment yields null.
     */
    override fun map(from: Away?): PageInfo? = from?.toDomain()
}
