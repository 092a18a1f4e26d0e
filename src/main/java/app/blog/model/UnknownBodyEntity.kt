/*
 * Block content holding only an optional string read from the JSON key raw.
 */
package app.blog.model

import com.google.gson.annotations.SerializedName

data class UnknownBodyEntity(
    @SerializedName("raw") val raw: String? = null
) : BlockContent
