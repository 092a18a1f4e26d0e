package etalon.sports.ru.api.error

/** The action needs a signed-in user; onSignIn is what the caller runs once the user signs in. */
class UnauthenticatedErrorException(val onSignIn: () -> Unit = {}) : ServerErrorException("unauthenticated")
