/*
 * Search feed source for news items. It loads NewsEntity pages, forwarding the query as well as
 * page, cursor and tab, and maps them to Item with PostMapper while keeping the page info and
 * error. Poll votes go through the data source and are mapped with ItemMapper, and ad frequency
 * follows the RemoteConfig country code.
 */
package feed2

import app.blog.model.NewsEntity
import app.comments2.PageInfo2
import app.content.mapper.ItemMapper
import app.content.mapper.PostMapper
import app.feed2.FeedTab
import app.model2.Item
import app.model2.PollOption
import ads4.AdFrequency
import app.remoteconfig.RemoteConfig
import io.reactivex.Single

class NewsFeedSearchSource(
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
        // The query is passed by name because count sits before it and keeps its default of 20.
        return feedRepository.getFeedList(page, cursor, query = query, tab = tab)
            .map(::mapListPageInfo)
    }

    override fun getPollResults(pollId: String, optionId: String): Single<PollOption> {
        // If the data source does not override votePoll, this Single fails with
        // NotImplementedError.
        return feedRepository.votePoll(pollId, optionId)
            .map(pollOptionMapper::mapNonNull)
    }

    override fun getSettings(): AdFrequency {
        return AdFrequency.forType(RemoteConfig.getCountryCode())
    }

    private fun mapListPageInfo(result: Triple<List<NewsEntity>, PageInfo2?, Throwable?>): Triple<List<Item>, PageInfo2?, Throwable?> {
        val (items, pageInfo, error) = result
        return Triple(newsMapper.mapAll(items), pageInfo, error)
    }
}
