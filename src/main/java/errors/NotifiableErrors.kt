package errors

/** An error worth a "notify us": one the server or the app caused, not a missing connection. */
fun Throwable.isNotifiable(): Boolean = !ErrorChecks.isNetworkError(this)
