package comments2

import base.DataView

/**
 * A user's comments list: the rows, the loading and error states and the empty text.
 */
interface CommentsView : DataView {
    fun showComments(list: List<Any>)
    fun showLoading(isLoading: Boolean)
    fun showLoadingError(show: Boolean, error: Throwable?)
    fun showEmptyState(show: Boolean)
}
