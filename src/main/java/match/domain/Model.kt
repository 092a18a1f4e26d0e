package match.domain

/** One side of a match, by its team's id. */
data class Model(
    val id: TextElement,
)
