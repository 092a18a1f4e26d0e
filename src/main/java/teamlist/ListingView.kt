/*
 * The screen contract the listing presenter drives: loading, error, empty and has-more flags, item
 * display, and opening a post as a web page or a message.
 */
package teamlist

import base.DataView

interface ListingView : DataView {
    fun showItems(result: List<*>)
    fun setLoading(loading: Boolean)
    fun showError(show: Boolean, e: Throwable? = null)
    fun setEmpty(empty: Boolean)
    fun showMessage(page: String?)
    fun loadWebPage(sessionToken: String, lang: String, team: String, page: String?)
    fun setHasMore(hasMore: Boolean)

    fun appendItems(result: List<Any>)
}
