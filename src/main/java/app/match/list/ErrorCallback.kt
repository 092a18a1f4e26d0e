package app.match.list

/** What errorutils.handleError calls back, by the kind of the error. */
interface ErrorCallback {
    fun onNetworkError()
    fun onServerError()
    fun onUnknownError()
}
