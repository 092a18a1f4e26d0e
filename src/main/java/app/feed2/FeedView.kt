/*
 * Contract a feed screen implements on top of DataView. It covers showing items, title, count and
 * messages, refresh state, feed errors, analytics events and removing a single item.
 */
package app.feed2

import base.DataView
import feedback.ActionType

interface FeedView : DataView {

    fun showItems(items: List<Any>)

    fun setRefreshing(isRefreshing: Boolean)

    fun trackEvent(type: ActionType, data: Map<String, Any>)

    fun showTitle(title: String)
    fun showCount(count: Int)

    fun showMessage(message: String)

    fun showFeedError(isError: Boolean, throwable: Throwable? = null)

    fun removeItem(index: Int)
}
