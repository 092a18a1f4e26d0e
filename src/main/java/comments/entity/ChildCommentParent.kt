/*
 * Gson model of a parent comment, read only from its "id" field.
 */
package comments.entity

import com.google.gson.annotations.SerializedName

data class ChildCommentParent(
    @SerializedName("id")
    val id: String
)
