package errorutils

import app.match.list.ErrorCallback
import errors.ErrorChecks
import etalon.sports.ru.api.error.ServerErrorException

/** Calls back by kind: no answer from the network, an error the server sent, or anything else. */
fun handleError(error: Throwable, callback: ErrorCallback) {
    when {
        ErrorChecks.isNetworkError(error) -> callback.onNetworkError()
        error is ServerErrorException -> callback.onServerError()
        else -> callback.onUnknownError()
    }
}
