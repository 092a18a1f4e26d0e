package errorhandling

/** What a screen does for each kind of failed load. */
interface ErrorCallback {
    fun onUnknownError()
    fun onServerError()
    fun onConnectionError()
}
