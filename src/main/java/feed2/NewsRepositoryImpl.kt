/*
 * Adapts NewsRepository to the FeedDataSource contract, so a feed can load world football news
 * pages and vote in polls through plain delegation.
 */
package feed2

import app.blog.model.NewsEntity
import app.blog.model.PollOptionEntity
import app.comments2.PageInfo2
import app.feed2.FeedTab
import app.news.NewsRepository
import io.reactivex.Single

class NewsRepositoryImpl(private val newsRepository: NewsRepository) : FeedDataSource<NewsEntity> {

    override fun votePoll(pollId: String, optionId: String): Single<PollOptionEntity> {
        return newsRepository.votePoll(pollId, optionId)
    }

    // tag and tab are not used by this source
    override fun getFeedList(
        page: Int,
        seasonId: Long?,
        limit: Int,
        tag: String?,
        tab: FeedTab?
    ): Single<Triple<List<NewsEntity>, PageInfo2?, Throwable?>> {
        // Page, seasonId and limit pass through unchanged, and the paging info comes back as the
        // second element of the Triple.
        return newsRepository.getWorldFootballNewsPage(page, seasonId, limit)
    }
}
