package etalon.sports.ru.api.error

/** An error whose message is a text for the user (for chat events: the address to open). */
class StringException(override val message: String) : ServerErrorException(message)
