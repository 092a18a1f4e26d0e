package app.aldador

import base.DataView

/**
 * Display callbacks driven by SelveVoPresenter; hideContent backs showEmptyState.
 */
interface SelveVoScreen : DataView {
    fun showTags(items: List<Any>)

    fun showAnalytics()

    fun showFollowed()

    fun setLoading(isLoading: Boolean)

    fun hideContent()
}
