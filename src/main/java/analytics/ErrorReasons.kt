package analytics

import android.content.Context
import errors.ErrorChecks
import errors.isUnauthorized

/** Why a request failed, as the analytics events report it: sign-in, network, or the server's message. */
fun errorReason(context: Context, error: Throwable?): String = when {
    error == null -> ""
    error.isUnauthorized() -> "non_auth"
    ErrorChecks.isNetworkError(error) -> "network"
    else -> error.message ?: error.javaClass.simpleName
}
