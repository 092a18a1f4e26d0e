/*
 * Holds a block's type name, raw text and optional structured value.
 */
package app.model2

data class BlockElementModel (
    val type: String? = null,
    val raw: String? = null,
    val values: StructuredElement? = null,
)
