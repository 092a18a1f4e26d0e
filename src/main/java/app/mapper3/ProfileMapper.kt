/*
 * Converts a UserFragment into a UserEntity. mapEntity passes a non-null fragment to mapProfile,
 * which copies id and name, sets a null daysRegistered to 0 through orZero, and hands the avatar,
 * roles and ban to the nested mappers. Each nested mapEntity returns null for null input. The
 * nested mappers hold no state and are built anew on every call.
 */
package app.mapper3

import app.entity.AvatarEntity
import app.entity.BanEntity
import app.entity.BanTimeTypeEntity
import app.entity.Role
import app.entity.UserEntity
import app.fragments.UserFragment
import base.BaseDataMapper
import etalon.sports.ru.extension.orZero

class ProfileMapper : BaseDataMapper<UserFragment, UserEntity>() {

    /**
     * The arguments are positional and must follow the order of the UserEntity constructor.
     */
    private infix fun mapProfile(fragment: UserFragment): UserEntity {
        return UserEntity(
            fragment.id,
            fragment.name,
            ProfileLocaleMapper().map(fragment.avatar),
            fragment.daysRegistered.orZero(),
            ProfileTagMapper().mapAll(fragment.roles),
            ProfileLinkMapper().map(fragment.banned)
        )
    }
    class ProfileLocaleMapper : BaseDataMapper<UserFragment.Avatar, AvatarEntity>() {
        private infix fun mapLocale(avatar: UserFragment.Avatar): AvatarEntity {
            return AvatarEntity(avatar.main)
        }

        override fun mapEntity(entity: UserFragment.Avatar?): AvatarEntity? {
            return entity?.let { mapLocale(entity) }
        }
    }

    class ProfileLinkMapper : BaseDataMapper<UserFragment.Banned, BanEntity>() {
        private infix fun mapLink(banned: UserFragment.Banned): BanEntity {
            // A ban without a temporary until still gets a BanTimeTypeEntity, whose until is then
            // null.
            return BanEntity(
                banned.type.name,
                BanTimeTypeEntity(banned.value.asTemporaryUserBan?.until?.toString())
            )
        }

        override fun mapEntity(entity: UserFragment.Banned?): BanEntity? {
            return entity?.let { mapLink(entity) }
        }
    }

    class ProfileTagMapper : BaseDataMapper<UserFragment.Role, Role>() {
        private infix fun mapTag(role: UserFragment.Role): Role {
            // Only the role id is carried over to the entity.
            return Role(role.iD)
        }

        override fun mapEntity(entity: UserFragment.Role?): Role? {
            return entity?.let { mapTag(entity) }
        }
    }

    override fun mapEntity(entity: UserFragment?): UserEntity? {
        return entity?.let { mapProfile(entity) }
    }
}
