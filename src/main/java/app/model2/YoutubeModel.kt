/*
 * Content element with a source and size, whose width and height default to zero.
 */
package app.model2

data class YoutubeModel(
    val source: String? = null,
    val width: Int = 0,
    val height: Int = 0
): ContentElement {
}
