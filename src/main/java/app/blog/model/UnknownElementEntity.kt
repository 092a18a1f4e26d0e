package app.blog.model

import v8.c_2

/**
 * Inline counterpart of UnknownBodyEntity: it extends InlineEntity, not BlockContent.
 */
data class UnknownElementEntity(
    @c_2("raw") val raw: String? = null
) : InlineEntity()
