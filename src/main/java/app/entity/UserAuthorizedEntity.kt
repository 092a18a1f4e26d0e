/*
 * Profile of the signed-in user as read from JSON. It holds activity counts, roles and ban state,
 * plus an optional rating, bio, location and creation time. The nested sub-objects come from
 * AvatarEntity, BanEntity, UserRatingEntity and UserLocationEntity.
 */
package app.entity

import com.google.gson.annotations.SerializedName

/**
 * The zero and null defaults apply only when Kotlin code calls this constructor and leaves out
 * those arguments.
 */
data class UserAuthorizedEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("realname")
    val realname: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("avatar")
    val avatar: AvatarEntity?,
    @SerializedName("daysRegistered")
    val daysRegistered: Int = 0,
    @SerializedName("commentsCount")
    val commentsCount: Int = 0,
    @SerializedName("likesReceivedCount")
    val likesReceivedCount: Int = 0,
    @SerializedName("likesGivenCount")
    val likesGivenCount: Int = 0,
    @SerializedName("roles")
    val roleList: List<Role>,
    @SerializedName("banned")
    val banned: BanEntity?,
    @SerializedName("rating")
    val rating: UserRatingEntity? = null,
    @SerializedName("bio")
    val bio: String? = null,
    @SerializedName("location")
    val location: UserLocationEntity? = null,
    @SerializedName("createTime")
    val createTime: String? = null
)
