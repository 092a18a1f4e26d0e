package etalon.sports.ru.extension

/** [logError] in the call form that takes the error as an argument. */
fun logError(error: Throwable) = error.logError()
