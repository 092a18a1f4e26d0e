/*
 * Declares storage for news entities: saving one or a batch, a one-shot RxJava read filtered by
 * tag, type and limit, and a suspending lookup by query text.
 */
package app.blog.storage

import app.blog.model.NewsEntity
import app.blog.model.NewsType
import io.reactivex.Single

interface ArticleListRepository {

    fun save(
        entity: NewsEntity,
    )

    fun saveAll(
        news: List<NewsEntity>,
    )

    fun observeArticles(
        tagId: Long,
        limit: Int,
        type: NewsType,
    ): Single<List<NewsEntity>>

    suspend fun fetchArticles(
        query: String,
    ): List<NewsEntity>
}
