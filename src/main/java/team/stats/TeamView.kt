package team.stats

import base.DataView

interface TeamView : DataView {

    fun showStatistics(teamStatisticList: List<Any>)
    fun showProgress(isVisible: Boolean)
    /**
     * e defaults to null, so callers can report an error without a cause.
     */
    fun showError(isError: Boolean, e: Throwable? = null)

    /** Loads the statistics again, as a retry does. */
    fun reloadContent()
}
