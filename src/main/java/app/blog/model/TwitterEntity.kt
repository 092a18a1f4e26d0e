package app.blog.model

import v8.c_2

/**
 * url defaults to null, so an instance may have no link at all.
 */
data class TwitterEntity(@c_2("url") val url: String? = null) : BlockContent
