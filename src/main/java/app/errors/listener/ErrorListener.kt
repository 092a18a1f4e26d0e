package app.errors.listener

/** What a screen does for each kind of failure that [app.errors.checkError] tells apart. */
interface ErrorListener {
    fun onNetworkError()
    fun onServerError()
    fun onOtherError()
}
