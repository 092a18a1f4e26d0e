package app.model2

/** An iframe block. */
data class InfoModel(
    val source: String?,
    val width: Int,
    val height: Int,
) : ContentElement
