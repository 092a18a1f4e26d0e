/*
 * Adapts BlogsRepository to FeedDataSource: paged lists come from getBlogsList, and loadObject
 * returns the Single from the repository's requestDeleteBlogPost.
 */
package feed2

import app.blog.model.BlogEntity
import app.blog.model.Subscription
import app.comments2.PageInfo2
import app.feed2.FeedTab
import app.blogs.BlogsRepository
import io.reactivex.Single

class BlogsFeedDataSource(private val blogsRepository: BlogsRepository) : FeedDataSource<BlogEntity> {

    override fun getFeedList(
        page: Int,
        cursor: Long?,
        count: Int,
        query: String?,
        tab: FeedTab?
    ): Single<Triple<List<BlogEntity>, PageInfo2?, Throwable?>> {
        // The arguments are passed as page, count, cursor, in a different order from this method's
        // parameters; query and tab are not used.
        return blogsRepository.getBlogsList(page, count, cursor)
    }

    override fun loadObject(objectId: String): Single<Subscription> {
        return blogsRepository.requestDeleteBlogPost(objectId)
    }
}
