/*
 * Sets out what a feed screen needs for items of type T: loading pages, finding and updating items
 * in a mixed list, applying reactions and changes, and reading the ad placement. getObject and
 * vote default to a Single that fails with NotImplementedError, so an implementation overrides
 * them only if it supports them.
 */
package feed2

import app.feed2.FeedTab
import app.news3.FeedItem
import ads4.AdPlacement
import appsettings.FeedPageInfo
import feedchange.FeedChange
import feedobject.ObjectInfo
import io.reactivex.Single
import poll.VoteResult
import reaction.ReactionAction
import reaction.ReactionState

interface FeedRepository<T : FeedItem> {

    fun getObject(objectId: String): Single<ObjectInfo> = Single.error(NotImplementedError())

    fun vote(pollId: String, optionId: String): Single<VoteResult> = Single.error(NotImplementedError())

    fun getFeedList(
        page: Int,
        lastItemTime: Long? = null,
        tagId: String? = null,
        tab: FeedTab? = null
    ): Single<Triple<List<T>, FeedPageInfo, Throwable>>

    fun findItem(items: List<Any>, itemId: String): FeedItem

    fun updateItem(items: List<Any>, state: ReactionState, itemId: String, position: Int): Single<Int>

    /**
     * The default ignores its argument and returns false.
     */
    fun isFeatureEnabled(enabled: Boolean): Boolean = false

    fun getAdPlacement(): AdPlacement

    fun applyChange(items: List<Any>, change: FeedChange): Single<Int>

    fun applyAction(
        items: List<Any>,
        action: ReactionAction,
        state: ReactionState,
        itemId: String
    ): Single<Pair<Int, ReactionState>>
}
