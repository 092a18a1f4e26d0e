package errorhandling

import android.content.Context
import app.errors.showErrorDialog
import errors.isUnauthorized

/** Runs [block] when this error says the request needs a signed-in user. */
inline fun Throwable.checkAuthError(block: () -> Unit) {
    if (isUnauthorized()) block()
}

/** Runs [block] when this error blocks the screen for another reason than sign-in. */
inline fun Throwable.checkBlockError(block: () -> Unit) {
    if (!isUnauthorized()) block()
}

/** Tells the user that [error] stopped the action (showErrorDialog); a sign-in error goes to [onAuthError]. */
fun Context.showError(error: Throwable?, onServerError: (String) -> Unit, onNetworkError: () -> Unit, onAuthError: () -> Unit) =
    showErrorDialog(error, onServerError, onNetworkError, onAuthError)
