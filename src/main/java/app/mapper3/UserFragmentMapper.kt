/*
 * Builds UserEntity values from a UserShortInfoFragment through mapFragment, and maps a UserEntity
 * to a UserModel through mapEntity, which delegates to toUserModel.
 */
package app.mapper3

import app.entity.AvatarEntity
import app.entity.BanEntity
import app.entity.BanTimeTypeEntity
import app.entity.Role
import app.entity.UserEntity
import app.fragments.UserShortInfoFragment
import base.BaseDataMapper
import etalon.sports.ru.user.domain.model.UserModel

class UserFragmentMapper : BaseDataMapper<UserEntity, UserModel>() {
    private infix fun mapLink(banned: UserShortInfoFragment.Banned?): BanEntity? {
        return banned?.let {
            BanEntity(
                it.type.name,
                BanTimeTypeEntity(it.value.asTemporaryUserBan?.until?.toString())
            )
        }
    }
    /**
     * Unlike ProfileMapper, this always creates an AvatarEntity, which holds a null main when the
     * fragment has no avatar. A null daysRegistered becomes 0, and each role keeps only its id.
     */
    infix fun mapFragment(userFragment: UserShortInfoFragment): UserEntity {
        return UserEntity(
            userFragment.id,
            userFragment.name,
            AvatarEntity(userFragment.avatar?.main),
            userFragment.daysRegistered ?: 0,
            userFragment.roles.map { Role(it.iD) },
            mapLink(userFragment.banned)
        )
    }

    override fun mapEntity(entity: UserEntity?): UserModel? {
        return entity?.let { it.toUserModel() }
    }
}
