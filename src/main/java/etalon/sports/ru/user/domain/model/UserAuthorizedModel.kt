package etalon.sports.ru.user.domain.model

/** The signed-in user's own profile. */
data class UserAuthorizedModel(
    val id: String,
    val name: String,
    val nickname: String?,
    val realname: String?,
    val email: String?,
    val avatar: String?,
    val badge: Int,
    val color: Int,
    val daysRegistered: Int,
    val commentsCount: Int,
    val commentsReceivedLikeCount: Int,
    val commentsGivenLikeCount: Int,
    val roles: List<UserRole>,
    val banned: UserBan?,
    val rating: UserRatingModel?,
    val bio: String?,
    val country: CountryModel?,
    val createTime: String?
)
