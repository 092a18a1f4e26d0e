package etalon.sports.ru.api.error

/** An error the backend answered with; screens show it through DataView.showServerError. */
open class ServerErrorException(message: String? = null) : RuntimeException(message)
