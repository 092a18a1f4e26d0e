package app.host

/**
 * A screen that holds child tabs and hears when one of them starts a pull-to-refresh.
 */
interface ParentHost {
    fun onRefreshStarted()
}
