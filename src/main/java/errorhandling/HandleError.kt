package errorhandling

import errorhandling.callback.ErrorCallback
import errors.ErrorChecks
import etalon.sports.ru.api.error.ServerErrorException

/** Hands the error to the callback by its kind: no network, a server error, or another. */
fun handleError(error: Throwable, callback: ErrorCallback) = when {
    ErrorChecks.isNetworkError(error) -> callback.onNetworkError()
    error is ServerErrorException -> callback.onServerError()
    else -> callback.onOtherError()
}
