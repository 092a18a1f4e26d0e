package app.feed2

import base.DataView
import feedback.ActionType

interface FeedView : DataView {

    fun showItems(items: List<Any>)

    fun setRefreshing(active: Boolean)

    fun trackEvent(type: ActionType, data: Map<String, Any>)

    fun showTitle(title: String)
    fun showCount(count: Int)

    fun showMessage(message: String)

    /**
     * error defaults to null, so hiding the error state needs only the flag.
     */
    fun showFeedError(active: Boolean, error: Throwable? = null)

    fun removeItem(index: Int)
}
