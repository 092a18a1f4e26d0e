/*
 * Feed source for blog posts that loads BlogEntity pages from the given data source and maps them
 * to BlogModel with TopicMapper, passing the page info and error through unchanged. Ads use one
 * fixed frequency type, the source is turned off in debug builds, and object lookups go straight
 * to the data source's loadObject.
 */
package feed2

import app.blog.model.BlogEntity
import app.blog.model.Subscription
import app.comments2.PageInfo2
import app.content.mapper.TopicMapper
import app.feed2.FeedTab
import app.model2.BlogModel
import ads4.AdFrequency
import io.reactivex.Single

class BlogPostFeedSource(
    private val feedRepository: FeedDataSource<BlogEntity>,
    private val blogPostMapper: TopicMapper
) : FeedListProcessor<BlogModel>() {

    override fun getFeedList(
        page: Int,
        cursor: Long?,
        query: String?,
        tab: FeedTab?
    ): Single<Triple<List<BlogModel>, PageInfo2?, Throwable?>> {
        // The query is not forwarded, and count takes the data source's default of 20.
        return feedRepository.getFeedList(page, cursor, tab = tab)
            .map(::mapListPageInfo)
    }

    override fun getSettings(): AdFrequency {
        return AdFrequency.forType("veryfewbannersandroid")
    }

    override fun isEnabled(isDebug: Boolean): Boolean {
        // The source reports itself enabled only when isDebug is false.
        return !isDebug
    }

    override fun getMatchDetails(objectId: String): Single<Subscription> {
        // If the data source does not override loadObject, this Single fails with
        // NotImplementedError.
        return feedRepository.loadObject(objectId)
    }

    private fun mapListPageInfo(result: Triple<List<BlogEntity>, PageInfo2?, Throwable?>): Triple<List<BlogModel>, PageInfo2?, Throwable?> {
        val (items, pageInfo, error) = result
        return Triple(blogPostMapper.mapAll(items), pageInfo, error)
    }
}
