/*
 * Models a top-level comment read from JSON that may carry an embedded page of replies, which it
 * exposes through the Commentable contract.
 */
package comments.entity

import app.entity.UserEntity
import base.Commentable
import com.google.gson.annotations.SerializedName
import etalon.sports.ru.ObjectType
import etalon.sports.ru.ParentObject
import feedback.ReactionType
import java.util.Collections

/**
 * The key objectId fills newsId and ctime fills time; threadId, userReaction and parentObject may
 * be null, and userReaction defaults to NONE when the constructor is called without it.
 */
data class CommentEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("objectId")
    val newsId: String,
    @SerializedName("objectClass")
    val objectType: ObjectType,
    @SerializedName("ctime")
    val time: Long,
    @SerializedName("text")
    val text: String,
    @SerializedName("likesCount")
    val likesCount: Int = 0,
    @SerializedName("user")
    val user: UserEntity,
    @SerializedName("childThread")
    val inputChildCommentList: ChildCommentListEntity?,
    @SerializedName("threadId")
    val threadId: String?,
    @SerializedName("threadCommentsCount")
    val threadCommentsCount: Int,
    @SerializedName("userReaction")
    val userReaction: ReactionType? = ReactionType.NONE,
    @SerializedName("isEdited")
    val isEdited: Boolean,
    @SerializedName("isDeleted")
    val isDeleted: Boolean,
    @SerializedName("parentObject")
    val parentObject: ParentObject? = null,
) : Commentable {
    /**
     * Returns the embedded thread's list, or an empty list when childThread is null, so callers
     * never get null.
     */
    override val childComments: List<ChildCommentEntity>
        get() = inputChildCommentList?.list ?: Collections.emptyList()
}
