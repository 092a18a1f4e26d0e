package app.model2

/** An inline link of a paragraph. */
data class LinkModel(
    val text: String?,
    val href: String?,
    val format: FormatModel?,
) : StructuredElement()
