package app.errors

import app.errors.listener.ErrorListener
import com.apollographql.apollo.exception.ApolloHttpException
import errors.ErrorChecks
import errors.isUnauthorized
import etalon.sports.ru.api.error.ServerErrorException

/**
 * Hands this failure to the one [listener] callback that fits it: no answer from the server, an
 * answer that reports an error, or anything else.
 */
fun Throwable.checkError(listener: ErrorListener) {
    when {
        ErrorChecks.isNetworkError(this) -> listener.onNetworkError()
        this is ServerErrorException || this is ApolloHttpException -> listener.onServerError()
        else -> listener.onOtherError()
    }
}

/** As [Throwable.checkError], with a request that needs the user signed in going to [ErrorListener.onUnauthorized]. */
@JvmName("checkErrorOrUnauthorized")
fun checkError(error: Throwable, listener: ErrorListener) {
    if (error.isUnauthorized()) listener.onUnauthorized() else error.checkError(listener)
}
