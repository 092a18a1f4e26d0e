package etalon.sports.ru.user.domain.model

/** A user as lists and headers show them: name, avatar, badge and colour, roles and ban. */
data class UserModel(
    val id: String,
    val name: String,
    val avatar: String?,
    val badge: Int,
    val color: Int,
    val daysRegistered: Int,
    val roles: List<UserRole>,
    val banned: UserBan? = null
)
