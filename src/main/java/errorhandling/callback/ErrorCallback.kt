package errorhandling.callback

/** What a screen does for each kind of failed load. */
interface ErrorCallback {
    fun onNetworkError()
    fun onServerError()
    fun onOtherError()
}
