/*
 * Structured element whose text and format both default to null, so TextModel() is valid.
 */
package app.model2

data class TextModel(
    val text: String? = null,
    val format: FormatModel? = null
) : StructuredElement()
