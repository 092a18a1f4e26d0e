package app.blog.model

import v8.c_2

/**
 * Unlike other blocks, href and image are non-null and have no defaults.
 */
data class LinkedImageEntity(
    @c_2("href") val href: String,
    @c_2("image") val image: ImageEntity
) : BlockContent
