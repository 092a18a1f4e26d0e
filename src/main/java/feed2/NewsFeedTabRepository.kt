/*
 * News data source that chooses the NewsRepository list call by tab, ignores the query, and
 * forwards poll votes unchanged.
 */
package feed2

import app.blog.model.NewsEntity
import app.blog.model.PollOptionEntity
import app.comments2.PageInfo2
import app.feed2.FeedTab
import app.news.NewsRepository
import io.reactivex.Single

class NewsFeedTabRepository(private val newsRepository: NewsRepository) : FeedDataSource<NewsEntity> {

    override fun getFeedList(
        page: Int,
        cursor: Long?,
        count: Int,
        query: String?,
        tab: FeedTab?
    ): Single<Triple<List<NewsEntity>, PageInfo2?, Throwable?>> {
        // FUN_NEWS_TAB loads the fun list, MIXED_NEWS_AND_FUN_TAB loads the general news list, and
        // any other tab, including null, falls back to the latest news.
        return when (tab) {
            FeedTab.FUN_NEWS_TAB -> newsRepository.getFunNewsList(page, cursor, count)
            FeedTab.MIXED_NEWS_AND_FUN_TAB -> newsRepository.getNewsList(page, cursor, count)
            else -> newsRepository.getLatestNewsList(page, cursor, count)
        }
    }

    override fun votePoll(pollId: String, optionId: String): Single<PollOptionEntity> {
        return newsRepository.votePoll(pollId, optionId)
    }
}
