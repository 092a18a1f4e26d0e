/*
 * Describes an edited chat comment as read from JSON, identified by its own id and by the chatId
 * it belongs to.
 */
package comments.entity

import app.entity.UserEntity
import com.google.gson.annotations.SerializedName
import feedback.ReactionType

/**
 * The key ctime is read into time, and no field is nullable.
 */
data class EditedCommentChatEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("chatId")
    val chatId: String,
    @SerializedName("ctime")
    val time: Long,
    @SerializedName("text")
    val text: String,
    @SerializedName("likesCount")
    val likesCount: Int,
    @SerializedName("userReaction")
    val userReaction: ReactionType,
    @SerializedName("isEdited")
    val isEdited: Boolean,
    @SerializedName("isDeleted")
    val isDeleted: Boolean,
    @SerializedName("user")
    val user: UserEntity
)
