/*
 * Gson-mapped body block: a type string, raw text and optional block content.
 */
package app.blog.model

import com.google.gson.annotations.SerializedName

data class BlockBodyEntity(
    @SerializedName("type") val type: String? = null,
    @SerializedName("raw") val raw: String? = null,
    @SerializedName("value") val values: BlockContent? = null
)
