package match.domain

/** A team id. */
data class TextElement(
    val value: String,
)
