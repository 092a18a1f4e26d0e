/*
 * Describes one reply in a comment thread as Gson reads it from JSON, with each property bound to
 * a key by its serialized name.
 */
package comments.entity

import app.entity.UserEntity
import com.google.gson.annotations.SerializedName
import etalon.sports.ru.ObjectType
import feedback.ReactionType

/**
 * Every field is non-nullable, including the parent comment and the reaction; the key objectId
 * fills newsId and ctime fills time.
 */
data class ChildCommentEntity(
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
    val likesCount: Int,
    @SerializedName("user")
    val user: UserEntity,
    @SerializedName("parentComment")
    val parentComment: ChildCommentParent,
    @SerializedName("threadId")
    val threadId: String,
    @SerializedName("userReaction")
    val userReaction: ReactionType,
    @SerializedName("isEdited")
    val isEdited: Boolean,
    @SerializedName("isDeleted")
    val isDeleted: Boolean
)
