package etalon.sports.ru.api.error

/** The backend failed on its side (HTTP 5xx) or answered with data it must not send. */
class InternalServerErrorException(message: String? = null) : ServerErrorException(message)
