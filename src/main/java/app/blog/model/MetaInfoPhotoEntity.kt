package app.blog.model

import v8.c_2

/**
 * Both dimensions are required here, with no zero default as in ImageEntity.
 */
data class MetaInfoPhotoEntity(
    @c_2("width") val width: Int,
    @c_2("height") val height: Int
)
