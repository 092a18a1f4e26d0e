package app.model2

/** An Instagram embed block: the embed's HTML. */
data class InstagramItem(
    val html: String?,
) : ContentElement
