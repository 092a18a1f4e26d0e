package app.blog.model

import v8.c_2

/**
 * Both fields default to null, so a no-argument instance has neither text nor format.
 */
data class TextEntity(
    @c_2("text") val text: String? = null,
    @c_2("format") val format: FormatEntity? = null
) : InlineEntity()
