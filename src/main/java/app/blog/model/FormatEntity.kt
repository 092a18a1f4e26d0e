package app.blog.model

import v8.c_2

/**
 * Both flags default to false, and color may stay null when absent.
 */
data class FormatEntity(
    @c_2("bold") val bold: Boolean = false,
    @c_2("italic") val italic: Boolean = false,
    @c_2("color") val color: String? = null
)
