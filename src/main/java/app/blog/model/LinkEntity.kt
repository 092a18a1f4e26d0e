/*
 * Inline hyperlink mapped by Gson with optional text, href and formatting, sharing FormatEntity
 * with TextEntity.
 */
package app.blog.model

import com.google.gson.annotations.SerializedName

data class LinkEntity(
    @SerializedName("text") val text: String? = null,
    @SerializedName("href") val href: String? = null,
    @SerializedName("format") val format: FormatEntity? = null
) : InlineEntity()
