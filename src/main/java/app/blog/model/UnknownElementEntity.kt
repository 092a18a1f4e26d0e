/*
 * Inline counterpart of UnknownBodyEntity, holding only an optional raw string.
 */
package app.blog.model

import com.google.gson.annotations.SerializedName

data class UnknownElementEntity(
    @SerializedName("raw") val raw: String? = null
) : InlineEntity()
