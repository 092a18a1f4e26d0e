package app.util

import android.content.Context
import android.widget.Toast
import app.comments2.Resource
import errors.ErrorChecks
import errors.isUnauthorized
import org.x90live.fcbarcelona2018.R
import toast.AppToast

/**
 * Tells the user about a failed request: a sign-in error goes to [onAuthRequired], a network
 * error shows the no-connection message and goes to [onNetworkError], any other error shows its
 * message (or the common one) and goes to [onServerError] with that text.
 */
fun Context.showThrowableError(
    error: Throwable?,
    onServerError: (String) -> Unit,
    onNetworkError: () -> Unit,
    onAuthRequired: () -> Unit,
) {
    if (error == null) return
    when {
        error.isUnauthorized() || ErrorChecks.isAuthErrorMessage(error.message) -> onAuthRequired()
        ErrorChecks.isNetworkError(error) -> {
            AppToast.makeText(this, getString(R.string.zero_state_no_internet), Toast.LENGTH_SHORT).show()
            onNetworkError()
        }
        else -> {
            val text = error.message ?: getString(R.string.error_common)
            AppToast.makeText(this, text, Toast.LENGTH_SHORT).show()
            onServerError(text)
        }
    }
}

/** [showThrowableError] for the error a loaded [resource] carries. */
fun Context.showResourceError(
    resource: Resource<*>,
    onServerError: (String) -> Unit,
    onNetworkError: () -> Unit,
    onAuthRequired: () -> Unit,
) = showThrowableError(resource.error, onServerError, onNetworkError, onAuthRequired)
