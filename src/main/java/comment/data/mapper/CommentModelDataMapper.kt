/*
 * Builds top-level comment entities from a top-level comments fragment, including each comment's
 * embedded child thread, and turns CommentEntity into CommentModel. toCommentList produces the
 * entities, and map hands the conversion to the toModel extension. Short-info fragments feed both
 * the top-level entities and their children, with shared helpers converting object classes, parent
 * objects and reactions. Users here go through the user fragment mapper's mapFragment on the
 * short-info user fragment, not through the profile mapper the other entity builders use.
 */
package comment.data.mapper

import api.graphql.ObjectClass
import app.fragments.CommentShortInfoFragment
import app.fragments.TopLevelCommentsFragment
import app.mapper3.UserFragmentMapper
import base.BaseDataMapper
import comments.entity.ChildCommentEntity
import comments.entity.ChildCommentListEntity
import comments.entity.ChildCommentParent
import comments.entity.CommentEntity
import etalon.sports.ru.ObjectType
import etalon.sports.ru.ParentObject
import etalon.sports.ru.comment.model.CommentModel
import feedback.ReactionType

/**
 * childCommentModelDataMapper is used only by map, while userModelDataMapper serves both map and
 * the entity building in toCommentList and toChildComment.
 */
class CommentModelDataMapper(
    private val childCommentModelDataMapper: ChildCommentModelDataMapper,
    private val userModelDataMapper: UserFragmentMapper
) : BaseDataMapper<CommentEntity, CommentModel>() {

    /**
     * Builds a child entity from the same short-info fragment shape as top-level comments. A null
     * fragment gives null, which mapNotNull in toCommentList then drops, and missing parent and
     * thread ids become empty strings.
     */
    private fun toChildComment(shortInfo: CommentShortInfoFragment?) = shortInfo?.let {
        ChildCommentEntity(
            id = it.id,
            newsId = it.objectId,
            objectType = toObjectType(it.objectClass),
            time = it.ctime.toLong(),
            text = it.text,
            likesCount = it.likesCount,
            user = userModelDataMapper.mapFragment(it.user.fragments.userShortInfoFragment),
            parentComment = ChildCommentParent(it.parentComment?.id ?: ""),
            // Raw values without a matching enum constant fall back to NONE
            userReaction = try {
                ReactionType.valueOf(it.userReaction.rawValue ?: "")
            } catch (e: Throwable) {
                ReactionType.NONE
            },
            isEdited = it.isEdited,
            isDeleted = it.isDeleted,
            threadId = it.threadId ?: ""
        )
    }

    /**
     * Uses explicit cases rather than valueOf, so this conversion never throws; every ObjectClass
     * value not listed becomes UNKNOWN.
     */
    private fun toObjectType(objectClass: ObjectClass) = when (objectClass) {
        ObjectClass.COMMENT -> ObjectType.COMMENT
        ObjectClass.BLOGPOST -> ObjectType.BLOGPOST
        ObjectClass.CHAT -> ObjectType.CHAT
        ObjectClass.NEWS -> ObjectType.NEWS
        else -> ObjectType.UNKNOWN
    }

    /**
     * Checks the parent views in the order blog post, chat room, news, so the first non-null view
     * wins. A null fragment yields null, while a fragment with none of these views yields a
     * default ParentObject.
     */
    private fun toParentObject(fragment: CommentShortInfoFragment.ParentObject?) = when {
        fragment == null -> null
        fragment.asBlogPost != null -> ParentObject(
            id = fragment.asBlogPost!!.id,
            title = fragment.asBlogPost!!.title,
            objectClass = ObjectType.BLOGPOST
        )
        // A chat room parent carries only a title, and its id is left to the ParentObject default.
        fragment.asChatroomMin != null -> ParentObject(
            title = fragment.asChatroomMin!!.title,
            objectClass = ObjectType.CHAT
        )
        fragment.asNewsMin != null -> ParentObject(
            id = fragment.asNewsMin!!.id,
            title = fragment.asNewsMin!!.title,
            objectClass = ObjectType.NEWS
        )
        else -> ParentObject()
    }

    /**
     * Returns an empty list when data or its list is null, and skips items lacking a short-info
     * fragment. Example: a list of [null, item without fragment, valid item] yields exactly one
     * CommentEntity.
     */
    fun toCommentList(data: TopLevelCommentsFragment?) =
        data?.list?.mapNotNull { item ->
            val shortInfo= item?.fragments?.commentShortInfoFragment ?: return@mapNotNull null

            CommentEntity(
                id = shortInfo.id,
                newsId = shortInfo.objectId,
                objectType = toObjectType(shortInfo.objectClass),
                time = shortInfo.ctime.toLong(),
                text = shortInfo.text,
                likesCount = shortInfo.likesCount,
                user = userModelDataMapper.mapFragment(shortInfo.user.fragments.userShortInfoFragment),
                inputChildCommentList = ChildCommentListEntity(
                    item.childThread?.list?.mapNotNull {
                            // Each child in the item's embedded thread is built via
                            // toChildComment. Children without a short-info fragment give null and
                            // are dropped, and a missing thread gives an empty child list.
                            child ->
                        val childShortInfo = child?.fragments?.commentShortInfoFragment
                        toChildComment(childShortInfo)
                    } ?: emptyList()
                ),
                threadId = shortInfo.threadId,
                threadCommentsCount = shortInfo.threadCommentsCount,
                userReaction = try {
                    ReactionType.valueOf(shortInfo.userReaction.rawValue ?: "")
                } catch (e: Throwable) {
                    ReactionType.NONE
                },
                isEdited = shortInfo.isEdited,
                isDeleted = shortInfo.isDeleted,
                parentObject = toParentObject(shortInfo.parentObject)
            )
        } ?: listOf()

    /**
     * Inside toModel, child comments go through childCommentModelDataMapper and the user through
     * userModelDataMapper.mapNonNull.
     */
    override fun map(from: CommentEntity?): CommentModel? =
        from?.toModel(childCommentModelDataMapper, userModelDataMapper)
}
