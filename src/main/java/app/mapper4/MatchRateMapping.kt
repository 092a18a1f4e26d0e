/*
 * Converts a ReactFragment into a ReactEntity. The object class and reaction type are looked up by
 * their raw values, the reacted-to object goes through UserInfoMapper, and the user fragment goes
 * through ProfileMapper.
 */
package app.mapper4

import app.fragments.ReactFragment
import app.mapper3.ProfileMapper
import app.reaction.ReactEntity
import etalon.sports.ru.ObjectType
import feedback.ReactionType

object MatchRateMapping {
    fun map(
        reactFragment: ReactFragment,
        userInfoMapper: UserInfoMapper,
        profileMapper: ProfileMapper,
    ): ReactEntity {
        return doMap(reactFragment, userInfoMapper, profileMapper)
    }

    private fun doMap(
        reactFragment: ReactFragment,
        userInfoMapper: UserInfoMapper,
        profileMapper: ProfileMapper,
    ): ReactEntity {
        // Argument order follows ReactEntity's constructor: object class, object id, reaction
        // type, mapped object, then mapped user.
        return ReactEntity(
            ObjectType.valueOf(reactFragment.objectClass.rawValue),
            reactFragment.objectID,
            ReactionType.valueOf(reactFragment.reactionType.rawValue),
            userInfoMapper.mapNonNull(reactFragment.object_),
            profileMapper.map(reactFragment.user.fragments.userFragment),
        )
    }
}
