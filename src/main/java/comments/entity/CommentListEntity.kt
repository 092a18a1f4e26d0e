/*
 * Holds one page of top-level comments plus optional paging info.
 */
package comments.entity

import app.comments2.PageInfo
import com.google.gson.annotations.SerializedName

data class CommentListEntity(
    @SerializedName("list")
    val list: List<CommentEntity>,
    @SerializedName("pageInfo")
    val pageInfo: PageInfo?
)
