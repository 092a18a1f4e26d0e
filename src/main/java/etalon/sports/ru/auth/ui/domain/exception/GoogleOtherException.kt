package etalon.sports.ru.auth.ui.domain.exception

/** Google sign-in failed for a reason other than a cancel; the message is the result's status. */
class GoogleOtherException(status: String) : Exception(status)
