package app.blog.model

import v8.c_2

/**
 * Width and height default to 0, so a ratio of them can divide by zero.
 */
data class YoutubeEntity(
    @c_2("source") val source: String? = null,
    @c_2("width") val width: Int = 0,
    @c_2("height") val height: Int = 0
) : BlockContent
