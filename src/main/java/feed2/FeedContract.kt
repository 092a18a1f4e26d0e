package feed2

import android.content.Intent
import app.feed2.FeedTab
import etalon.sports.ru.ObjectType
import feedback.ActionType
import feedback.ReactionType
import fq.b_2
import fq.v_2
import vote.event.VotePollEvent

/**
 * Implementations expose feed state through this contract; all list access goes through
 * getItems().
 */
interface FeedContract<T> {
    fun getFeedIndex(objectId: String): v_2<Int>

    fun reactToObject(
        actionType: ActionType,
        objectType: ObjectType,
        objectId: String,
        reaction: ReactionType?,
        position: Int
    ): v_2<Triple<Int, Throwable?, Map<String, Any?>?>>

    fun getFeedListResult(): v_2<Pair<List<Any>, String>>
    fun getEventIndex(event: VotePollEvent): v_2<Int>
    fun getFilteredFeedList(isDebug: Boolean): v_2<List<Any>>
    fun getFeedItems(): v_2<List<Any>>
    fun getScheduler(): b_2?
    fun getNextPageFeedList(query: String? = null, tab: FeedTab? = null): v_2<List<Any>>
    fun getPageFeedList(query: String?, tab: FeedTab?): v_2<List<Any>>
    fun indexOf2(objectId: String): v_2<Int>
    fun getShareIntent(objectId: String): v_2<Intent>
    fun getUnreadCount(): v_2<Int>
    fun getTagCount(tag: String, objectId: String, objectType: String?): v_2<Int>
    /**
     * BaseFeedStore.reset clears this list in place, so it must return the stored list rather than
     * a copy.
     */
    fun getItems(): MutableList<Any>
    fun isEmpty2(): Boolean
    fun isLastPage(): Boolean
}
