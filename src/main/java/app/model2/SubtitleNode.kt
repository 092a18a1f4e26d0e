package app.model2

/** A subtitle block; type is its heading level. */
data class SubtitleNode(
    val text: String?,
    val type: Int,
) : ContentElement
