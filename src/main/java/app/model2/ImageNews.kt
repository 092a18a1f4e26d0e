package app.model2

/** An image block that opens a link. */
data class ImageNews(
    val link: String,
    val image: ImageModel,
) : ContentElement
