package blog

import app.blog.model.NewsEntity
import app.comments2.PageInfo
import com.google.gson.annotations.SerializedName

/** One page of a tag's feed: each entry holds its news as value. */
data class TagNewsListEntity(
    @SerializedName("list")
    val items: List<Item>?,
    @SerializedName("pageInfo")
    val pageInfo: PageInfo?
) {
    data class Item(@SerializedName("value") val news: NewsEntity?)
}
