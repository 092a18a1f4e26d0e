/*
 * Turns a child comment fragment into a ChildCommentEntity by converting wire values into domain
 * types. Enum raw strings become ObjectType and ReactionType, the creation time becomes a Long,
 * and the user fragment goes through the profile mapper.
 */
package comment.data.mapper

import app.fragments.ChildCommentFragment
import app.mapper3.ProfileMapper
import comments.entity.ChildCommentEntity
import comments.entity.ChildCommentParent
import etalon.sports.ru.ObjectType
import feedback.ReactionType

fun ChildCommentFragment.toDomain(
    userEntityDataMapper: ProfileMapper
): ChildCommentEntity {
    val comment = this
    return createComment(comment, userEntityDataMapper)
}

private fun createComment(
    comment: ChildCommentFragment,
    userEntityDataMapper: ProfileMapper
): ChildCommentEntity {
    // Raw values without a matching enum constant fall back to the default
    val objectClass = try {
        // A null raw value is also sent through valueOf and ends in the fallback; matching is by
        // exact constant name.
        ObjectType.valueOf(comment.objectClass.rawValue ?: "")
    } catch (e: Throwable) {
        ObjectType.UNKNOWN
    }
    // A missing parent becomes a ChildCommentParent with an empty id, and a missing threadId
    // becomes an empty string, so the entity holds no nulls for these two fields.
    return ChildCommentEntity(
        id = comment.id,
        newsId = comment.objectId,
        objectType = objectClass,
        time = comment.ctime.toLong(),
        text = comment.text,
        likesCount = comment.likesCount,
        user = userEntityDataMapper.mapNonNull(comment.user.fragments.userFragment),
        parentComment = ChildCommentParent(comment.parentComment?.id ?: ""),
        userReaction = try {
            // Null or unmatched reaction values become NONE rather than failing the whole comment.
            ReactionType.valueOf(comment.userReaction.rawValue ?: "")
        } catch (e: Throwable) {
            ReactionType.NONE
        },
        isEdited = comment.isEdited,
        isDeleted = comment.isDeleted,
        threadId = comment.threadId ?: ""
    )
}
