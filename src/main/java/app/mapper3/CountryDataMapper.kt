/*
 * Converts a UserAuthFragment into a UserAuthorizedEntity. The outer mapEntity passes a non-null
 * fragment to mapCountry, which builds the entity field by field and hands the avatar, roles, ban,
 * rating and location to the nested mappers. Only the location mapper needs the
 * CountryEntityMapper from the constructor, which it uses to turn the nested country fragment into
 * a CountryEntity. Every mapEntity here returns null for null input. The nested mappers keep no
 * state besides that injected mapper, so a new one is built on each call.
 */
package app.mapper3

import app.entity.AvatarEntity
import app.entity.BanEntity
import app.entity.BanTimeTypeEntity
import app.entity.Role
import app.entity.UserAuthorizedEntity
import app.entity.UserLocationEntity
import app.entity.UserRatingEntity
import app.fragments.UserAuthFragment
import base.BaseDataMapper
import etalon.sports.ru.extension.orZero

class CountryDataMapper(private val countryEntityDataMapper: CountryEntityMapper) :
    BaseDataMapper<UserAuthFragment, UserAuthorizedEntity>() {

    /**
     * The arguments are positional, so their order must follow the UserAuthorizedEntity
     * constructor, and since several neighbours share a type, a swap would still compile. The
     * email is always an empty string and the three counters after daysRegistered are always 0,
     * whatever the fragment holds. A null daysRegistered becomes 0 through orZero.
     */
    private infix fun mapCountry(fragment: UserAuthFragment): UserAuthorizedEntity {
        return UserAuthorizedEntity(
            fragment.id,
            fragment.name,
            fragment.nickname,
            fragment.realname,
            "",
            CountryLocaleMapper().map(fragment.avatar),
            fragment.daysRegistered.orZero(),
            0,
            0,
            0,
            CountryTagMapper().mapAll(fragment.roles),
            CountryLinkMapper().map(fragment.banned),
            CountryRatingMapper().map(fragment.rating),
            fragment.bio,
            CountryAddressMapper(countryEntityDataMapper).mapEntity(fragment.location),
            fragment.createTime
        )
    }

    class CountryLocaleMapper : BaseDataMapper<UserAuthFragment.Avatar, AvatarEntity>() {
        private infix fun mapLocale(avatar: UserAuthFragment.Avatar): AvatarEntity {
            return AvatarEntity(avatar.main)
        }

        override fun mapEntity(entity: UserAuthFragment.Avatar?): AvatarEntity? {
            return entity?.let { mapLocale(entity) }
        }
    }

    class CountryTagMapper : BaseDataMapper<UserAuthFragment.Role, Role>() {
        private infix fun mapTag(role: UserAuthFragment.Role): Role {
            return Role(role.iD)
        }

        override fun mapEntity(role: UserAuthFragment.Role?): Role? {
            return role?.let { mapTag(role) }
        }
    }

    class CountryLinkMapper : BaseDataMapper<UserAuthFragment.Banned, BanEntity>() {
        private infix fun mapLink(banned: UserAuthFragment.Banned): BanEntity {
            // The ban time entity is created even when asTemporaryUserBan or its until is null,
            // and it then holds a null until.
            return BanEntity(
                banned.type.name,
                BanTimeTypeEntity(banned.value.asTemporaryUserBan?.until?.toString())
            )
        }

        override fun mapEntity(entity: UserAuthFragment.Banned?): BanEntity? {
            return entity?.let { mapLink(entity) }
        }
    }

    class CountryRatingMapper : BaseDataMapper<UserAuthFragment.Rating, UserRatingEntity>() {
        private infix fun mapRating(rating: UserAuthFragment.Rating): UserRatingEntity {
            return UserRatingEntity(rating.rating, rating.position)
        }

        override fun mapEntity(entity: UserAuthFragment.Rating?): UserRatingEntity? {
            return entity?.let { mapRating(it) }
        }
    }

    class CountryAddressMapper(private val countryEntityDataMapper: CountryEntityMapper) :
        BaseDataMapper<UserAuthFragment.Location, UserLocationEntity>() {
        private infix fun mapAddress(location: UserAuthFragment.Location): UserLocationEntity {
            // The country chain is null-safe, so a location without a country passes null on to
            // the country mapper.
            return UserLocationEntity(
                countryEntityDataMapper.map(location.fragments.userLocationFragment.country?.fragments?.countryFragment)
            )
        }

        override fun mapEntity(entity: UserAuthFragment.Location?): UserLocationEntity? {
            return entity?.let { mapAddress(it) }
        }
    }

    override fun mapEntity(entity: UserAuthFragment?): UserAuthorizedEntity? {
        return entity?.let { mapCountry(entity) }
    }
}
