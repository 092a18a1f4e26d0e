/*
 * Contract for a feed store, implemented by BaseFeedStore. It loads pages as RxJava Singles, finds
 * items by id or vote event, applies reactions and poll votes, and builds share intents. It also
 * exposes the mutable items list, which stores fill and reset() clears, together with the isEmpty
 * and hasNextPage flags.
 */
package feed2

import android.content.Intent
import app.feed2.FeedTab
import etalon.sports.ru.ObjectType
import feedback.ActionType
import feedback.ReactionType
import io.reactivex.Completable
import io.reactivex.Single
import vote.event.VotePollEvent

interface FeedContract<T> {
    fun getFeedIndex(objectId: String): Single<Int>

    /**
     * The result pairs an Int with an optional error and a map, so a failure can come back as a
     * value instead of failing the Single.
     */
    fun reactToObject(
        actionType: ActionType,
        objectType: ObjectType,
        objectId: String,
        reaction: ReactionType,
        position: Int
    ): Single<Triple<Int, Throwable?, Map<String, Any>>>

    val feedListResult: Single<Pair<List<Any>, String>>
    fun getEventIndex(event: VotePollEvent): Single<Int>
    fun getFilteredFeedList(isDebug: Boolean): Single<List<Any>>
    val feedItems: Single<List<Any>>
    val scheduler: Completable
    /**
     * Query and tab default to null, so a caller can ask for the next page without a search or tab
     * filter.
     */
    fun getNextPageFeedList(query: String? = null, tab: FeedTab? = null): Single<List<Any>>
    fun getPageFeedList(query: String?, tab: FeedTab?): Single<List<Any>>
    fun indexOf2(objectId: String): Single<Int>
    fun getShareIntent(objectId: String?): Single<Intent>
    val unreadCount: Single<Int>
    fun votePoll(objectId: String, pollId: String, optionId: String): Single<Int>
    /**
     * This list is shared state: BaseFeedStore.reset() clears it in place, so anyone holding the
     * reference sees it emptied.
     */
    val items: MutableList<Any>
    val isEmpty: Boolean
    val hasNextPage: Boolean
}
