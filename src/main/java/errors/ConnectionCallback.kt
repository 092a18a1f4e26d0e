package errors

import java.net.SocketTimeoutException

/** What a screen does for each kind of failed load. */
interface ConnectionCallback {
    fun onTimeout()
    fun onNoConnection()
    fun onError()
}

/** Hands the error to the callback by its kind: a timeout, no connection, or any other error. */
fun Throwable.checkIfNoConnection(callback: ConnectionCallback) = when {
    this is SocketTimeoutException -> callback.onTimeout()
    ErrorChecks.isNetworkError(this) -> callback.onNoConnection()
    else -> callback.onError()
}
