package app.entity

import v8.c_2

/**
 * The counters default to 0, and rating, bio, location and createTime default to null, so only the
 * other fields must be passed when built in code.
 */
data class UserAuthorizedEntity(
    @c_2("id")
    val id: String,
    @c_2("name")
    val name: String,
    @c_2("nickname")
    val nickname: String?,
    @c_2("realname")
    val realname: String?,
    @c_2("email")
    val email: String?,
    @c_2("avatar")
    val avatar: AvatarEntity?,
    @c_2("daysRegistered")
    val daysRegistered: Int = 0,
    @c_2("commentsCount")
    val commentsCount: Int = 0,
    @c_2("likesReceivedCount")
    val likesReceivedCount: Int = 0,
    @c_2("likesGivenCount")
    val likesGivenCount: Int = 0,
    @c_2("roles")
    val roleList: List<Role>,
    @c_2("banned")
    val banned: BanEntity?,
    @c_2("rating")
    val rating: UserRatingEntity? = null,
    @c_2("bio")
    val bio: String? = null,
    @c_2("location")
    val location: UserLocationEntity? = null,
    @c_2("createTime")
    val createTime: String? = null
)
