/*
 * Turns a throwable into a string for analytics. Auth failures collapse to non_auth, and anything
 * else becomes its toString followed by its message.
 */
package analytics

import android.content.Context
import errors.ErrorChecks
import etalon.sports.ru.api.error.UnauthenticatedErrorException

fun Context.describeError(e: Throwable?): String {
    if (ErrorChecks.isAuthError(this, e?.message) || e is UnauthenticatedErrorException) {
        return "non_auth"
    }
    return "$e ${e?.message}"
}

/**
 * Same as describeError, but the auth check uses the message alone and needs no Context.
 */
fun describeThrowable(e: Throwable?): String {
    if (ErrorChecks.isAuthErrorMessage(e?.message) || e is UnauthenticatedErrorException) {
        return "non_auth"
    }
    return "$e ${e?.message}"
}
