/*
 * Content element that keeps only a raw string, null by default.
 */
package app.model2

data class UnknownBodyModel (
    val raw: String? = null,
): ContentElement
