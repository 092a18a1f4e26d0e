/*
 * Subtitle block content; text and level default to null and 0 when omitted.
 */
package app.blog.model

import com.google.gson.annotations.SerializedName

data class SubtitleEntity(
    @SerializedName("text") val text: String? = null,
    @SerializedName("level") val level: Int = 0
) : BlockContent
