package etalon.sports.ru.auth.ui.domain.exception

/** Google sign-in succeeded but gave no account token to send to the server. */
class GoogleTokenException : Exception("Google account token is missing")
