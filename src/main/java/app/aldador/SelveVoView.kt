package app.aldador

/**
 * Actions a caller triggers; SelveVoPresenter implements each one.
 */
interface SelveVoView {
    fun loadAnalytics()

    fun updateFollowState(selected: Boolean, id: String)

    fun loadTags()

    fun showEmptyState()
}
