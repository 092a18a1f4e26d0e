/*
 * Block pairing an ImageEntity with a link, where both href and image are declared non-null.
 */
package app.blog.model

import com.google.gson.annotations.SerializedName

data class LinkedImageEntity(
    @SerializedName("href") val href: String,
    @SerializedName("image") val image: ImageEntity
) : BlockContent
