/*
 * Declares storage for BlogEntity records: saving one or a batch, a one-shot RxJava read by tag
 * and limit, and a suspending lookup by query text.
 */
package app.blog.storage

import app.blog.model.BlogEntity
import io.reactivex.Single

interface MatchListRepository {

    fun save(
        entity: BlogEntity,
    )

    fun saveAll(
        news: List<BlogEntity>,
    )

    fun observeMatches(
        tagId: Long,
        limit: Int,
    ): Single<List<BlogEntity>>

    suspend fun fetchMatches(
        query: String
    ): List<BlogEntity>
}
