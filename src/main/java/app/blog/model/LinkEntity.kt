package app.blog.model

import v8.c_2

/**
 * Text, href and format may each be null, independently of one another.
 */
data class LinkEntity(
    @c_2("text") val text: String? = null,
    @c_2("href") val href: String? = null,
    @c_2("format") val format: FormatEntity? = null
) : InlineEntity()
