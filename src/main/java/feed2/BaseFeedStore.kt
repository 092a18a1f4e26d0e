/*
 * Paging state shared by feed stores: reset() clears the contract's items and drops the page info.
 */
package feed2

import app.comments2.PageInfo2
import app.news3.NewsContent

abstract class BaseFeedStore<T : NewsContent> : FeedContract<T> {
    protected var pageInfo: PageInfo2? = null

    companion object{

    }
    protected fun reset() {
        items.clear()
        pageInfo = null
    }

    protected fun getPage(): Int {
        // An endCursor of "3" gives page 3, while a missing page info or a non-numeric cursor
        // gives page 1.
        return pageInfo?.endCursor?.toIntOrNull() ?: 1
    }
}
