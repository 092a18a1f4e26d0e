/*
 * Gson-mapped inline element: a type string, raw text and optional inline value.
 */
package app.blog.model

import com.google.gson.annotations.SerializedName

data class BlockElementEntity(
    @SerializedName("type") val type: String? = null,
    @SerializedName("raw") val raw: String? = null,
    @SerializedName("value") val values: InlineEntity? = null
)
