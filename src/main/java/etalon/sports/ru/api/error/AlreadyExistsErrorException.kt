package etalon.sports.ru.api.error

/** The backend refused a write because the same item already exists. */
class AlreadyExistsErrorException(message: String? = null) : ServerErrorException(message)
