package match.domain

/** The season a match belongs to. */
data class Season(
    val id: String,
)
