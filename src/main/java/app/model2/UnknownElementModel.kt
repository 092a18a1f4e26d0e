/*
 * Structured element that keeps only a raw string, null by default.
 */
package app.model2

data class UnknownElementModel(
    val raw: String? = null,
): StructuredElement()
