/*
 * Source of paged feed entities in which only getFeedList is required. loadObject and votePoll
 * default to a failed Single with NotImplementedError, so they work only on sources that override
 * them.
 */
package feed2

import app.blog.model.PollOptionEntity
import app.blog.model.Subscription
import app.comments2.PageInfo2
import app.feed2.FeedTab
import io.reactivex.Single

interface FeedDataSource<T> {
    fun loadObject(objectId: String): Single<Subscription> {
        return Single.error(NotImplementedError())
    }

    /**
     * Callers that omit count get 20 items per page.
     */
    fun getFeedList(
        page: Int,
        cursor: Long?,
        count: Int = 20,
        query: String? = null,
        tab: FeedTab? = null
    ): Single<Triple<List<T>, PageInfo2?, Throwable?>>

    fun votePoll(pollId: String, optionId: String): Single<PollOptionEntity> {
        return Single.error(NotImplementedError())
    }
}
