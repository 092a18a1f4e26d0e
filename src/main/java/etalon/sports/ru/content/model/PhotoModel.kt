package etalon.sports.ru.content.model

/** The main photo of a news item or blog post. */
data class PhotoModel(
    val imageUrl: String?,
    val imageWidth: Int,
    val imageHeight: Int,
) {
    val url: String? get() = imageUrl
}
