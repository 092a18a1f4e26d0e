package errors

import android.content.Context
import api.graphql.StatusCode
import com.apollographql.apollo.exception.ApolloNetworkException
import etalon.sports.ru.api.error.UnauthenticatedErrorException
import java.io.IOException

object ErrorChecks {

    /**
     * True when the request never reached the server or got no answer: an I/O failure, or
     * Apollo's network exception that wraps one.
     */
    fun isNetworkError(e: Throwable): Boolean =
        e is IOException || e is ApolloNetworkException || e.cause is IOException

    /**
     * Hands [error] to the one [handler] callback that fits it: no answer from the server, an
     * answer that reports an error, or anything else.
     */
    fun check(error: Throwable, handler: callbacks.ErrorHandler) {
        when {
            isNetworkError(error) -> handler.onConnectionError()
            error is etalon.sports.ru.api.error.ServerErrorException ||
                error is com.apollographql.apollo.exception.ApolloHttpException -> handler.onError()
            else -> handler.onOther()
        }
    }

    /** True when the server's error message is its sign-in status code. */
    fun isAuthErrorMessage(message: String?): Boolean = message == StatusCode.UNAUTHENTICATED.rawValue

    fun isAuthError(context: Context, message: String?): Boolean = isAuthErrorMessage(message)
}

/** True for the server's answer that the request needs a signed-in user. */
fun Throwable.isUnauthorized(): Boolean = this is UnauthenticatedErrorException
