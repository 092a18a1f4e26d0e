/*
 * Embedded media block mapped by Gson: an optional source plus width and height, both defaulting
 * to zero.
 */
package app.blog.model

import com.google.gson.annotations.SerializedName

data class DugoutEntity(
    @SerializedName("source") val source: String? = null,
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0,
) : BlockContent
