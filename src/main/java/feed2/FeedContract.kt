package feed2

import android.content.Intent
import app.feed2.FeedTab
import etalon.sports.ru.ObjectType
import feedback.ActionType
import feedback.ReactionType
import io.reactivex.Completable
import io.reactivex.Single
import vote.event.VotePollEvent

/**
 * Implementations expose feed state through this contract; all list access goes through
 * getItems().
 */
interface FeedContract<T> {
    fun getFeedIndex(objectId: String): Single<Int>

    fun reactToObject(
        actionType: ActionType,
        objectType: ObjectType,
        objectId: String,
        reaction: ReactionType?,
        position: Int
    ): Single<Triple<Int, Throwable?, Map<String, Any?>?>>

    fun getFeedListResult(): Single<Pair<List<Any>, String>>
    fun getEventIndex(event: VotePollEvent): Single<Int>
    fun getFilteredFeedList(isDebug: Boolean): Single<List<Any>>
    fun getFeedItems(): Single<List<Any>>
    fun getScheduler(): Completable?
    fun getNextPageFeedList(query: String? = null, tab: FeedTab? = null): Single<List<Any>>
    fun getPageFeedList(query: String?, tab: FeedTab?): Single<List<Any>>
    fun indexOf2(objectId: String): Single<Int>
    fun getShareIntent(objectId: String): Single<Intent>
    fun getUnreadCount(): Single<Int>
    fun getTagCount(tag: String, objectId: String, objectType: String?): Single<Int>
    /**
     * BaseFeedStore.reset clears this list in place, so it must return the stored list rather than
     * a copy.
     */
    fun getItems(): MutableList<Any>
    fun isEmpty2(): Boolean
    fun isLastPage(): Boolean
}
