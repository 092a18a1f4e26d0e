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

    /** True when the server's error message is its sign-in status code. */
    fun isAuthErrorMessage(message: String?): Boolean = message == StatusCode.UNAUTHENTICATED.rawValue

    fun isAuthError(context: Context, message: String?): Boolean = isAuthErrorMessage(message)
}

/** True for the server's answer that the request needs a signed-in user. */
fun Throwable.isUnauthorized(): Boolean = this is UnauthenticatedErrorException
