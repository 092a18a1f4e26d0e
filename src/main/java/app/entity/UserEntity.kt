/*
 * Shorter user profile read from JSON: id, name, avatar, days registered, roles and ban.
 */
package app.entity

import com.google.gson.annotations.SerializedName

/**
 * Here daysRegistered has no default, so Kotlin callers must pass it.
 */
data class UserEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("avatar")
    val avatar: AvatarEntity?,
    @SerializedName("daysRegistered")
    val daysRegistered: Int,
    @SerializedName("roles")
    val roleList: List<Role>,
    @SerializedName("banned")
    val banned: BanEntity?
)
