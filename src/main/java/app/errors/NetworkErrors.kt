package app.errors

import errors.ErrorChecks

/** True when the request failed on the way to the server (no connection, timeout), also when wrapped by the client. */
fun isNetworkError(error: Throwable?): Boolean =
    error != null && ErrorChecks.isNetworkError(error)
