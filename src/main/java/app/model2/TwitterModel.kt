/*
 * Content element holding only an optional URL, null by default.
 */
package app.model2

data class TwitterModel (
    val url: String? = null,
): ContentElement
