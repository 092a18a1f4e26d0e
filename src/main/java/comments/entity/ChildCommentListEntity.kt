/*
 * Wraps one page of replies together with its paging info.
 */
package comments.entity

import app.comments2.PageInfo
import com.google.gson.annotations.SerializedName
import java.util.Collections

data class ChildCommentListEntity(
    @SerializedName("list")
    val list: List<ChildCommentEntity> = Collections.emptyList()
) {
    /**
     * This is declared in the body, so equals, hashCode and copy ignore it.
     */
    @SerializedName("pageInfo")
    var pageInfo: PageInfo? = null
}
