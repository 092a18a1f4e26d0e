/*
 * Inline text formatting mapped by Gson: bold and italic default to false, and color is optional.
 */
package app.blog.model

import com.google.gson.annotations.SerializedName

data class FormatEntity(
    @SerializedName("bold") val bold: Boolean = false,
    @SerializedName("italic") val italic: Boolean = false,
    @SerializedName("color") val color: String? = null
)
