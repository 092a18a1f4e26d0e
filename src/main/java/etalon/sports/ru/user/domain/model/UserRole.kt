package etalon.sports.ru.user.domain.model

/** A role a user holds (moderator, …), by its id. */
data class UserRole(val id: String)
