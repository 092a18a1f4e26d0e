/*
 * Feed source for news items that loads NewsEntity pages from the given data source and maps them
 * to Item with PostMapper, keeping the page info and error. Poll votes go to the data source's
 * votePoll, and the returned entity is mapped with ItemMapper. Ad frequency is chosen by the
 * country code from RemoteConfig.
 */
package feed2

import app.comments2.PageInfo2
import app.blog.model.NewsEntity
import app.feed2.FeedTab
import app.model2.Item
import app.model2.PollOption
import app.content.mapper.ItemMapper
import app.content.mapper.PostMapper
import ads4.AdFrequency
import app.remoteconfig.RemoteConfig
import io.reactivex.Single

class NewsFeedPollSource(
    private val feedRepository: FeedDataSource<NewsEntity>,
    private val newsMapper: PostMapper,
    private val pollOptionMapper: ItemMapper
) : FeedListProcessor<Item>() {

    override fun getFeedList(
        page: Int,
        cursor: Long?,
        query: String?,
        tab: FeedTab?
    ): Single<Triple<List<Item>, PageInfo2?, Throwable?>> {
        // The query is not forwarded, and count takes the data source's default of 20.
        return feedRepository.getFeedList(page, cursor, tab = tab)
            .map(::mapListPageInfo)
    }

    override fun getPollResults(pollId: String, optionId: String): Single<PollOption> {
        // If the data source does not override votePoll, this Single fails with
        // NotImplementedError before any mapping.
        return feedRepository.votePoll(pollId, optionId)
            .map(pollOptionMapper::mapNonNull)
    }

    override fun getSettings(): AdFrequency {
        // The ad frequency type is taken from the country code at call time, not cached.
        return AdFrequency.forType(RemoteConfig.getCountryCode())
    }

    private fun mapListPageInfo(result: Triple<List<NewsEntity>, PageInfo2?, Throwable?>): Triple<List<Item>, PageInfo2?, Throwable?> {
        val (items, pageInfo, error) = result
        return Triple(newsMapper.mapAll(items), pageInfo, error)
    }
}
