package feed2

import app.feed2.FeedTab
import app.news3.FeedItem
import ads4.AdPlacement
import appsettings.FeedPageInfo
import feedchange.FeedChange
import feedobject.ObjectInfo
import fq.v_2
import poll.VoteResult
import reaction.ReactionAction
import reaction.ReactionState

interface FeedRepository<T : FeedItem> {

    /**
     * The default carries a NotImplementedError; repositories that support object lookup or poll
     * voting override these methods.
     */
    fun getObject(objectId: String): v_2<ObjectInfo> = v_2.k(NotImplementedError())

    fun vote(pollId: String, optionId: String): v_2<VoteResult> = v_2.k(NotImplementedError())

    fun getFeedList(
        page: Int,
        lastItemTime: Long? = null,
        tagId: String? = null,
        tab: FeedTab? = null
    ): v_2<Triple<List<T>, FeedPageInfo, Throwable>>

    fun findItem(items: List<Any>, itemId: String): FeedItem

    fun updateItem(items: List<Any>, state: ReactionState, itemId: String, position: Int): v_2<Int>

    /**
     * The default ignores enabled and always returns false.
     */
    fun isFeatureEnabled(enabled: Boolean): Boolean = false

    fun getAdPlacement(): AdPlacement

    /**
     * The returned Int comes from the repository's own change handling; callers that need a
     * position must rely on the override.
     */
    fun applyChange(items: List<Any>, change: FeedChange): v_2<Int>

    fun applyAction(
        items: List<Any>,
        action: ReactionAction,
        state: ReactionState,
        itemId: String
    ): v_2<Pair<Int, ReactionState>>
}
