package blog

import app.blog.model.NewsEntity
import app.comments2.PageInfo
import com.google.gson.annotations.SerializedName

/** One page of a news feed: its news and, under byCursor, where the next page starts. */
data class NewsListEntity(
    @SerializedName("list")
    val items: List<NewsEntity>?,
    @SerializedName("pageInfo")
    private val cursorPage: CursorPage?
) {
    val pageInfo: PageInfo? get() = cursorPage?.byCursor

    data class CursorPage(@SerializedName("byCursor") val byCursor: PageInfo?)
}
