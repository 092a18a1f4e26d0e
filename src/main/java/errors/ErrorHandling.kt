package errors

import analytics.describeError
import android.content.Context

/**
 * Sorts a failed request's error for the screen: [onAuth] when the user must sign in, [onNetwork] when the
 * server was not reached, otherwise [onServer] with the error's description.
 */
fun Context.handle(e: Throwable?, onServer: (String) -> Unit, onNetwork: () -> Unit, onAuth: () -> Unit) {
    when {
        e != null && e.isUnauthorized() -> onAuth()
        e != null && ErrorChecks.isNetworkError(e) -> onNetwork()
        else -> onServer(describeError(e))
    }
}
