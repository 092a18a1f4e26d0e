/*
 * Bullet list block content mapped by Gson, holding type and style strings plus paragraph items
 * that default to an empty list.
 */
package app.blog.model

import com.google.gson.annotations.SerializedName

data class BulletListEntity(
    @SerializedName("type") val type: String? = null,
    @SerializedName("style") val style: String? = null,
    @SerializedName("items")
    val items: List<ParagraphEntity> = emptyList()
) : BlockContent
