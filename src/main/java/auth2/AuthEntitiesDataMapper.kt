/*
 * Converts data between the auth layer and the GraphQL layer. A sign-in choice becomes the
 * server's login method, and a user fragment becomes the authorized-user entity that
 * AuthRepository serializes into preferences.
 */
package auth2

import api.graphql.LoginMethod
import app.entity.AvatarEntity
import app.entity.BanEntity
import app.entity.BanTimeTypeEntity
import app.entity.CountryEntity
import app.entity.PictureEntity
import app.entity.Role
import app.entity.UserAuthorizedEntity
import app.entity.UserLocationEntity
import app.entity.UserRatingEntity
import app.fragments.UserAuthFragment

class AuthEntitiesDataMapper {

    /**
     * The when covers both enum values with no else branch, so adding a SignInType value stops
     * compilation until it is mapped here.
     */
    fun mapSignInType(signInType: SignInType): LoginMethod = when (signInType) {
        SignInType.EMAIL_LINK -> LoginMethod.EMAIL_LINK
        SignInType.PHONE -> LoginMethod.PHONE
    }

    fun mapUser(user: UserAuthFragment): UserAuthorizedEntity {
        // Country sits at the end of a nullable chain. If any link is null, location becomes null
        // instead of an entity with empty fields.
        val country = user.location?.fragments?.userLocationFragment?.country?.fragments?.countryFragment
        
        return UserAuthorizedEntity(
            id = user.id,
            name = user.name,
            nickname = user.nickname,
            realname = user.realname,
            email = user.email,
            avatar = AvatarEntity(main = user.avatar?.main),
            daysRegistered = user.daysRegistered ?: 0,
            commentsCount = user.commentsCount,
            likesReceivedCount = user.likesReceivedCount,
            likesGivenCount = user.likesGivenCount,
            roleList = user.roles.map { role -> Role(id = role.iD) },
            banned = BanEntity(
                type = user.banned?.type?.name ?: "",
                value = BanTimeTypeEntity(user.banned?.value?.asTemporaryUserBan?.until?.toString() ?: "")
            ),
            rating = UserRatingEntity(
                rating = user.rating.rating,
                position = user.rating.position
            ),
            bio = user.bio,
            location = country?.let { c ->
                UserLocationEntity(
                    country = CountryEntity(
                        name = c.name,
                        code = c.code,
                        iso2 = c.iso2,
                        picture = PictureEntity(url = c.picture.url)
                    )
                )
            },
            createTime = user.createTime
        )
    }
}
