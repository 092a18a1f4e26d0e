package app.blog.model

import v8.c_2

/**
 * raw may be null, so a body entity with no raw text is possible.
 */
data class UnknownBodyEntity(
    @c_2("raw") val raw: String? = null
) : BlockContent
