/*
 * Gson-mapped reacted object, where the JSON keys "class" and "likeCount" fill objectClass and
 * likesCount.
 */
package app.reaction

import com.google.gson.annotations.SerializedName

data class ReactObjectEntity(
  @SerializedName("id") val id: String,
  @SerializedName("class") val objectClass: String,
  @SerializedName("likeCount") val likesCount: Int
)
