/*
 * Sealed base for the structured value a block element may carry.
 */
package app.model2

sealed class StructuredElement
