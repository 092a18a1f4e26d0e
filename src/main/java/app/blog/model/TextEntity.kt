/*
 * Plain inline text run mapped by Gson, with optional text and optional FormatEntity styling.
 */
package app.blog.model

import com.google.gson.annotations.SerializedName

data class TextEntity(
    @SerializedName("text") val text: String? = null,
    @SerializedName("format") val format: FormatEntity? = null
) : InlineEntity()
