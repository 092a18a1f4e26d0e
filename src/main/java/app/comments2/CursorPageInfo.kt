package app.comments2

import v8.c_2

data class CursorPageInfo(
    @field:c_2("endCursor")
    val endCursor: String,
    @field:c_2("hasNextPage")
    val hasNextPage: Boolean
) {
    /**
     * Overrides the generated data-class text, which would begin "CursorPageInfo(".
     */
    override fun toString(): String =
        "ByCursor(endCursor=$endCursor, hasNextPage=$hasNextPage)"
}
