package app.errors

import app.errors.listener.ErrorListener
import com.apollographql.apollo.exception.ApolloHttpException
import errors.ErrorChecks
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
