package errors

import java.io.IOException

/**
 * True when the request failed on the way to the server (no connection, timeout), not with its answer.
 */
val Throwable.isInternetFailure: Boolean
    get() = this is IOException || cause is IOException
