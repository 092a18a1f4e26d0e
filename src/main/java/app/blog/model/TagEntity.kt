/*
 * Gson-mapped tag: id, title and a typed object describing the tagged target.
 */
package app.blog.model

import com.google.gson.annotations.SerializedName

data class TagEntity(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("object") val obj: TagObjectEntity
)
