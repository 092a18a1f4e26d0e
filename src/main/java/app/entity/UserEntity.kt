package app.entity

import v8.c_2

/**
 * Unlike UserAuthorizedEntity, nothing here has a default; daysRegistered must be passed.
 */
data class UserEntity(
    @c_2("id")
    val id: String,
    @c_2("name")
    val name: String,
    @c_2("avatar")
    val avatar: AvatarEntity?,
    @c_2("daysRegistered")
    val daysRegistered: Int,
    @c_2("roles")
    val roleList: List<Role>,
    @c_2("banned")
    val banned: BanEntity?
)
