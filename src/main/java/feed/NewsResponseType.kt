/*
 * Gson maps the keys newsList and tagNewsList here; tagNewsList may be absent and null.
 */
package feed

import blog.NewsListEntity
import blog.TagNewsListEntity
import com.google.gson.annotations.SerializedName

data class NewsResponseType(
    @SerializedName("newsList")
    val newsList: NewsListEntity,
    @SerializedName("tagNewsList")
    val tagNewsList: TagNewsListEntity?
)
