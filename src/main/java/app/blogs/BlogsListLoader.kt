/*
 * Loads blog posts from the repository as Rx Singles and maps them to BlogModel; the current
 * user's list also gets a creation item at its head.
 */
package app.blogs

import app.content.mapper.TopicMapper
import app.model2.BlogModel
import io.reactivex.Single

class BlogsListLoader(
    private val repository: BlogsRepository,
    private val mapper: TopicMapper
) {

    /**
     * Copies the list and inserts BlogCreateItem at index 0, so 3 posts become 4 items with the
     * header first.
     */
    private fun appendHeader(list: List<BlogModel>): List<Any> {
        val items = ArrayList<Any>()
        items.addAll(list)
        items.add(0, BlogCreateItem())
        return items
    }

    fun loadUserBlogs(userId: String, page: Int): Single<List<BlogModel>> {
        return repository.getBlogPostsByUserId(userId,page).map { mapper.mapAll(it) }
    }

    /**
     * The header is added to every page's list, not only to page one.
     */
    fun loadBlogs(page: Int): Single<List<Any>> {
        return repository.getCurrentUserBlogPosts(page)
            .map { mapper.mapAll(it) }
            .map { appendHeader(it) }
    }
}
