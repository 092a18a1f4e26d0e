package etalon.sports.ru

import com.google.gson.annotations.SerializedName

/**
 * The news, blog post or chat room a comment was left under.
 */
data class ParentObject(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("objectClass") val objectClass: ObjectType = ObjectType.UNKNOWN
)
