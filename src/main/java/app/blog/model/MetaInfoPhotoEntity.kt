/*
 * Photo dimensions mapped by Gson, where width and height have no defaults.
 */
package app.blog.model

import com.google.gson.annotations.SerializedName

data class MetaInfoPhotoEntity(
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int
)
