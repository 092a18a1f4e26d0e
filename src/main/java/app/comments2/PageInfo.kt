/*
 * Holds a page's end cursor and next-page flag, bound by Gson to the same JSON names.
 */
package app.comments2

import com.google.gson.annotations.SerializedName

data class PageInfo(
    @SerializedName("endCursor") val endCursor: String,
    @SerializedName("hasNextPage") val hasNextPage: Boolean
) {
    /**
     * Declared outside the constructor, so the data class's equals, hashCode, toString and copy
     * ignore it.
     */
    var isChecked: Boolean = false
}
