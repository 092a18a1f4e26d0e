/*
 * Turns a UserAuthorizedEntity into a UserAuthorizedModel. toUserAuthorized copies the plain
 * fields and picks a colour and a badge from a hash of the id. It reuses the role and ban
 * converters from UserModelMappersKt and passes the location's country, or null, to the given
 * CountryModelMapper.
 */
package app.mapper3

import app.entity.UserAuthorizedEntity
import app.entity.UserRatingEntity
import base.AppColor
import base.RDrawable
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import etalon.sports.ru.user.domain.model.UserRatingModel
import kotlin.math.abs

fun UserAuthorizedEntity.toUserAuthorized(countryModelMapper: CountryModelMapper): UserAuthorizedModel {
    return UserAuthorizedModel(
        id = id,
        name = name,
        nickname = nickname,
        realname = realname,
        email = email,
        avatar = avatar?.main,
        badge = userBadge(),
        color = userColor(),
        daysRegistered = daysRegistered,
        commentsCount = commentsCount,
        commentsReceivedLikeCount = likesReceivedCount,
        commentsGivenLikeCount = likesGivenCount,
        roles = roleList.toUserRoleList(),
        banned = banned?.toUserBan(),
        rating = rating?.toUserRating(),
        bio = bio,
        country = countryModelMapper.map(location?.country),
        createTime = createTime
    )
}
/**
 * These palettes are private to the file and repeat those in UserModelMappersKt in the same order,
 * so a given id gets the same colour and badge from either entity type.
 */
private val colorPalette = listOf(AppColor.user_color_1, AppColor.user_color_2, AppColor.user_color_3, AppColor.user_color_4)
private val badgePalette = listOf(
    RDrawable.user_badge_1, RDrawable.user_badge_2, RDrawable.user_badge_3, RDrawable.user_badge_4,
    RDrawable.user_badge_5, RDrawable.user_badge_6, RDrawable.user_badge_7, RDrawable.user_badge_8
)

// Picks a stable palette entry from the user id.
fun UserAuthorizedEntity.userColor(): Int {
    // Taking the remainder before abs keeps the index between 0 and size minus 1 and avoids abs of
    // Int.MIN_VALUE. For a hash of -7, the remainder is -3, which gives index 3, user_color_4.
    return colorPalette[abs(id.hashCode() % colorPalette.size)]
}

fun UserAuthorizedEntity.userBadge(): Int {
    return badgePalette[abs(id.hashCode() % badgePalette.size)]
}

fun UserRatingEntity.toUserRating(): UserRatingModel {
    return UserRatingModel(rating, position)
}
