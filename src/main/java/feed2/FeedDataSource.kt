package feed2

import app.blog.model.PollOptionEntity
import app.blog.model.Subscription
import app.comments2.PageInfo2
import app.feed2.FeedTab
import fq.v_2

interface FeedDataSource<T> {
    /**
     * Fails with NotImplementedError unless overridden; only BlogsFeedDataSource overrides this.
     */
    fun loadObject(objectId: String): v_2<Subscription> {
        return v_2.k(NotImplementedError())
    }

    /**
     * The shown callers never pass count, so 20 items per page is used.
     */
    fun getFeedList(
        page: Int,
        cursor: Long?,
        count: Int = 20,
        query: String? = null,
        tab: FeedTab? = null
    ): v_2<Triple<List<T>, PageInfo2?, Throwable?>>

    fun votePoll(pollId: String, optionId: String): v_2<PollOptionEntity> {
        return v_2.k(NotImplementedError())
    }
}
