package app.model2

/** An image block; url is the image source. */
data class ImageModel(
    val text: String?,
    val width: Int,
    val height: Int,
    val source: String?,
) : ContentElement {
    val url: String? get() = source
}
