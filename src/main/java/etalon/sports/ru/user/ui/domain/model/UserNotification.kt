package etalon.sports.ru.user.ui.domain.model

/**
 * One event of the user's recent notifications, known by the id the server marks it watched with.
 */
interface UserNotification {
    val id: String
    val createdAt: Long
}
