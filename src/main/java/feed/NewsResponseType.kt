package feed

import blog.NewsListEntity
import blog.TagNewsListEntity
import v8.c_2

/**
 * newsList must be present, while tagNewsList may be null.
 */
data class NewsResponseType(
    @c_2("newsList")
    val newsList: NewsListEntity,
    @c_2("tagNewsList")
    val tagNewsList: TagNewsListEntity?
)
