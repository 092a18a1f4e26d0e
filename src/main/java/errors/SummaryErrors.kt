package errors

import etalon.sports.ru.api.error.ServerErrorException
import errorhandling.ErrorCallback

/** Hands the error to the callback by its kind: no connection, a server error, or another. */
fun Throwable.handleError(callback: ErrorCallback) = when {
    ErrorChecks.isNetworkError(this) -> callback.onConnectionError()
    this is ServerErrorException -> callback.onServerError()
    else -> callback.onUnknownError()
}
