package app.errors

import java.io.IOException

/** True when the request failed on the way to the server (no connection, timeout, reset), also when wrapped by the client. */
fun isNetworkError(error: Throwable?): Boolean =
    error is IOException || error?.cause is IOException
