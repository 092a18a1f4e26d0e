package app.model2

/** An iframe block; url is its source. The article screens name it IframeNode and IframeModel too. */
data class InfoModel(
    val source: String?,
    val width: Int,
    val height: Int,
) : ContentElement {
    val url: String? get() = source
}
