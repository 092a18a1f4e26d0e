package etalon.sports.ru.extension

import android.util.Log
import api.response.GraphResponse
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Response
import etalon.sports.ru.api.error.AlreadyExistsErrorException
import etalon.sports.ru.api.error.InternalServerErrorException
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.api.error.UnauthenticatedErrorException

private const val TAG = "App"

// Errors that need no more than a record: written to the log with their stack trace.

fun Throwable.logError() {
    Log.e(TAG, message, this)
}

@JvmName("logExceptionOf")
fun Throwable.logException() = logError()

fun logException(error: Throwable) = error.logError()

@JvmName("handleExceptionOf")
fun Throwable.handleException() = logError()

fun handleException(error: Throwable) = error.logError()

@JvmName("handleErrorOf")
fun Throwable.handleError() = logError()

fun handleError(error: Throwable) = error.logError()

fun Throwable.handleGracefully() = logError()

fun Throwable.reportError() = logError()

fun handleUnhandledError(error: Throwable) = error.logError()

/** Logs [message] as an error and hands back [fallback], for values that must be present but are not. */
fun <T> logAndReturn(message: String, fallback: T): T {
    Log.e(TAG, message, IllegalStateException(message))
    return fallback
}

fun <T> reportMissing(message: String, fallback: T): T = logAndReturn(message, fallback)

// GraphQL answers: the first error of an answer becomes the exception the screens know.

private fun Error.code(): String? =
    ((customAttributes["extensions"] as? Map<*, *>)?.let { it["statusString"] ?: it["code"] }
        ?: customAttributes["statusString"])?.toString()

/** The exception for a GraphQL error: its status code (extensions.statusString) picks the kind, its message is kept. */
fun serverErrorOf(message: String?, code: String?): ServerErrorException = when (code) {
    "ALREADY_EXISTS" -> AlreadyExistsErrorException(message)
    "UNAUTHENTICATED" -> UnauthenticatedErrorException()
    "INTERNAL" -> InternalServerErrorException(message)
    else -> ServerErrorException(message)
}

/** The answer's first error as an exception (named after [operation] when it has no message), or null. */
fun Response<*>.errorOrNull(operation: String? = null): ServerErrorException? =
    errors?.firstOrNull()?.let { serverErrorOf(it.message.ifEmpty { operation }, it.code()) }

fun Response<*>.toError(): ServerErrorException? = errorOrNull()

fun Response<*>.toErrorOrNull(operation: String): ServerErrorException? = errorOrNull(operation)

fun Response<*>.extractError(operation: String): ServerErrorException? = errorOrNull(operation)

fun Response<*>.responseError(operation: String): ServerErrorException? = errorOrNull(operation)

fun Response<*>.getError(): ServerErrorException? = errorOrNull()

fun Response<*>.getErrorFor(operation: String): ServerErrorException? = errorOrNull(operation)

/** Throws the answer's first error, if it has one. */
fun Response<*>.checkErrors() {
    errorOrNull()?.let { throw it }
}

@JvmName("checkResponseOf")
fun Response<*>.checkResponse() = checkErrors()

fun checkResponse(response: Response<*>) = response.checkErrors()

fun Response<*>.validate() = checkErrors()

fun Response<*>.checkResponseErrors() = checkErrors()

fun Response<*>.logApiResponse() {
    errors?.forEach { Log.w(TAG, "${operation.name().name()}: ${it.message}") }
}

fun Response<*>.dumpRequestCompleted() {
    Log.d(TAG, "${operation.name().name()} completed, errors: ${errors?.size ?: 0}")
}

// The same for answers of the raw GraphQL requests (Api.request), parsed into GraphResponse.

@JvmName("errorOrNullOfGraph")
fun GraphResponse<*>.errorOrNull(operation: String? = null): ServerErrorException? =
    errors?.firstOrNull()?.let { serverErrorOf(it.message ?: operation, it.extensions?.status?.name) }

@JvmName("checkErrorsOfGraph")
fun GraphResponse<*>.checkErrors() {
    errorOrNull()?.let { throw it }
}
