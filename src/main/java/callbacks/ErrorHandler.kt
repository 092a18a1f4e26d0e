package callbacks

/** What the player screen does for each kind of failure that [errors.ErrorChecks.check] tells apart. */
interface ErrorHandler {
    fun onConnectionError()
    fun onError()
    fun onOther()
}

