/*
 * Describes a bookmaker logo by its image URL, width and height.
 */
package betting2

data class BookmakerLogoModel(
    val url: String,
    val width: Int,
    val height: Int
)
