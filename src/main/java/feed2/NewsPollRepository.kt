/*
 * News data source whose getFeedList always calls getWorldFootballNewsList with page, cursor and
 * count, ignoring query and tab. Poll votes are forwarded to NewsRepository unchanged.
 */
package feed2

import app.blog.model.NewsEntity
import app.blog.model.PollOptionEntity
import app.comments2.PageInfo2
import app.feed2.FeedTab
import app.news.NewsRepository
import io.reactivex.Single

class NewsPollRepository(private val newsRepository: NewsRepository) : FeedDataSource<NewsEntity> {

    override fun getFeedList(
        page: Int,
        cursor: Long?,
        count: Int,
        query: String?,
        tab: FeedTab?
    ): Single<Triple<List<NewsEntity>, PageInfo2?, Throwable?>> {
        return newsRepository.getWorldFootballNewsList(page, cursor, count)
    }

    override fun votePoll(pollId: String, optionId: String): Single<PollOptionEntity> {
        return newsRepository.votePoll(pollId, optionId)
    }
}
