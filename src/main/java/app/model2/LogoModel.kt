package app.model2

/** A tag's logo, avatar or kit image. */
data class LogoModel(
    override val url: String?,
) : ListItemHolder
