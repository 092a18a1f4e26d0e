/*
 * Converts a comment fragment that carries its parent object and child thread into a
 * CommentEntity. The object class is resolved first because it decides how the parent object is
 * read. The child thread is delegated to CommentChildListEntityDataMapper, which in turn maps each
 * child through CommentEntityDataMapper.
 */
package comment.data.mapper

import app.fragments.CommentFragment
import app.mapper3.ProfileMapper
import comments.entity.CommentEntity
import etalon.sports.ru.ObjectType
import etalon.sports.ru.ParentObject
import feedback.ReactionType

fun CommentFragment.toDomain(
    userEntityDataMapper: ProfileMapper,
    commentChildListEntityDataMapper: CommentChildListEntityDataMapper
): CommentEntity {
    val comment = this
    return createComment(comment, userEntityDataMapper, commentChildListEntityDataMapper)
}

/**
 * Reads the parent title and id from the view that matches the comment's own object class:
 * BLOGPOST uses asBlogPost, NEWS uses asNewsMin, and every other class, chat included, gets empty
 * strings. Example: a NEWS comment whose parent arrived only as a blog post view gets an empty id
 * and title.
 */
private fun createParentObject(parentObject: CommentFragment.ParentObject, objectClass: ObjectType): ParentObject {
    val (title, id) =  when(objectClass) {
        ObjectType.BLOGPOST -> parentObject.asBlogPost?.title to
            parentObject.asBlogPost?.id
        ObjectType.NEWS -> parentObject.asNewsMin?.title to
            parentObject.asNewsMin?.id
        else -> "" to ""
    }
    // Nulls from a missing view also become empty strings, so the resulting ParentObject has a
    // non-null id and title.
    return ParentObject(id ?: "", title ?: "", objectClass)
}

private fun createComment(
    comment: CommentFragment,
    userEntityDataMapper: ProfileMapper,
    commentChildListEntityDataMapper: CommentChildListEntityDataMapper
): CommentEntity {
    // Raw values without a matching enum constant fall back to the default
    val objectClass = try {
        // objectClass is computed before the entity is built because createParentObject needs it
        // below.
        ObjectType.valueOf(comment.objectClass.rawValue ?: "")
    } catch (e: Throwable) {
        ObjectType.UNKNOWN
    }
    // A missing child thread passes null to the child list mapper, which returns null, so
    // inputChildCommentList is null rather than empty. A missing parentObject also stays null.
    return CommentEntity(
        id = comment.id,
        newsId = comment.objectId,
        objectType = objectClass,
        time = comment.ctime.toLong(),
        text = comment.text,
        likesCount = comment.likesCount,
        user = userEntityDataMapper.mapNonNull(comment.user.fragments.userFragment),
        inputChildCommentList = commentChildListEntityDataMapper.map(comment.childThread?.fragments?.childCommentListFragment),
        threadId = comment.threadId,
        threadCommentsCount= comment.threadCommentsCount,
        userReaction = try {
            // Null or unmatched reaction raw values become NONE.
            ReactionType.valueOf(comment.userReaction.rawValue ?: "")
        } catch (e: Throwable) {
            ReactionType.NONE
        },
        isEdited = comment.isEdited,
        isDeleted = comment.isDeleted,
        parentObject = comment.parentObject?.let { createParentObject(it, objectClass) }
    )
}
