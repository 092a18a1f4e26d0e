/*
 * Text formatting with bold and italic both false by default, and optional colour.
 */
package app.model2

data class FormatModel (
    val bold: Boolean = false,
    val italic: Boolean = false,
    val color: String? = null,
)
