/*
 * News data source that loads pages by tag through getNewsByTag, using the query as the tag. Poll
 * votes are forwarded unchanged.
 */
package feed2

import app.blog.model.NewsEntity
import app.blog.model.PollOptionEntity
import app.comments2.PageInfo2
import app.feed2.FeedTab
import app.news.NewsRepository
import io.reactivex.Single

class NewsSearchRepository(private val newsRepository: NewsRepository) : FeedDataSource<NewsEntity> {

    override fun getFeedList(
        page: Int,
        cursor: Long?,
        count: Int,
        query: String?,
        tab: FeedTab?
    ): Single<Triple<List<NewsEntity>, PageInfo2?, Throwable?>> {
        // The cursor and tab are not used, and a null query is replaced by an empty string before
        // the call.
        return newsRepository.getNewsByTag(query ?: "", page, count)
    }

    override fun votePoll(pollId: String, optionId: String): Single<PollOptionEntity> {
        return newsRepository.votePoll(pollId, optionId)
    }
}
