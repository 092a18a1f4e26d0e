/*
 * Turns a UserEntity into a UserModel, picking its colour and badge from the id and converting its
 * ban and role list to domain types. toUserAuthorized uses the same ban and role converters.
 */
package app.mapper3

import app.entity.BanEntity
import app.entity.BanTimeTypeEntity
import app.entity.Role
import app.entity.UserEntity
import base.AppColor
import base.RDrawable
import etalon.sports.ru.user.domain.model.BanTimeType
import etalon.sports.ru.user.domain.model.UserBan
import etalon.sports.ru.user.domain.model.UserModel
import etalon.sports.ru.user.domain.model.UserRole
import kotlin.math.abs
import user.moderation.BanType

private val colorPalette = listOf(AppColor.user_color_1, AppColor.user_color_2, AppColor.user_color_3, AppColor.user_color_4)
private val badgePalette = listOf(
    RDrawable.user_badge_1, RDrawable.user_badge_2, RDrawable.user_badge_3, RDrawable.user_badge_4,
    RDrawable.user_badge_5, RDrawable.user_badge_6, RDrawable.user_badge_7, RDrawable.user_badge_8
)

// Picks a stable palette entry from the user id.
fun UserEntity.userColor(): Int {
    // For a hash of 10, the result is 10 % 4 = 2, so index 2 gives user_color_3; applying abs
    // after the remainder keeps negative hashes in range.
    return colorPalette[abs(id.hashCode() % colorPalette.size)]
}

fun UserEntity.userBadge(): Int {
    // With eight badges, a hash of -7 leaves a remainder of -7, so abs gives index 7,
    // user_badge_8.
    return badgePalette[abs(id.hashCode() % badgePalette.size)]
}

fun UserEntity.toUserModel(): UserModel {
    return UserModel(
        id = id,
        name = name,
        avatar = avatar?.main,
        badge = userBadge(),
        color = userColor(),
        daysRegistered = daysRegistered,
        roles = roleList.toUserRoleList(),
        banned = banned?.toUserBan()
    )
}

fun BanEntity.toUserBan(): UserBan {
    // Unknown ban types fall back to NONE.
    val banType = try {
        // The type string comes from type.name in the fragment mappers, so it converts only when
        // BanType has a constant with exactly that name. A null type becomes an empty string,
        // which matches no constant and so also ends up as NONE.
        BanType.valueOf(type ?: "")
    } catch (e: Throwable) {
        BanType.NONE
    }
    return UserBan(
        banType,
        value?.toBanTimeType()
    )
}

fun BanTimeTypeEntity.toBanTimeType() = BanTimeType(until)

fun List<Role>?.toUserRoleList(): List<UserRole> {
    // A null role list yields an empty list rather than null.
    return this?.map { UserRole(it.id) }?.toList() ?: emptyList()
}
