/*
 * Cursor-pagination state whose fields Gson maps from the JSON keys endCursor and hasNextPage.
 */
package app.comments2

import com.google.gson.annotations.SerializedName

data class CursorPageInfo(
    @field:SerializedName("endCursor")
    val endCursor: String,
    @field:SerializedName("hasNextPage")
    val hasNextPage: Boolean
) {
    /**
     * Replaces the data-class default, labelling output ByCursor instead of CursorPageInfo.
     */
    override fun toString(): String =
        "ByCursor(endCursor=$endCursor, hasNextPage=$hasNextPage)"
}
