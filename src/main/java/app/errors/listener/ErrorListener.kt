package app.errors.listener

/** What a screen does for each kind of failure that [app.errors.checkError] tells apart. */
interface ErrorListener {
    fun onNetworkError()
    fun onServerError() = onError()
    fun onOtherError() = onError()

    /** Any failure but a lost connection, for a screen that treats server and other failures alike. */
    fun onError() {}

    /** The user must sign in first (told apart by the two-argument [app.errors.checkError]). */
    fun onUnauthorized() {}
}
