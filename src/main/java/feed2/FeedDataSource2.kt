package feed2

import ads4.AdFrequency
import app.blog.model.Subscription
import app.comments2.PageInfo2
import app.feed2.FeedTab
import app.model2.PollOption
import app.news3.NewsContent
import feedback.ActionType
import feedback.ReactionType
import io.reactivex.Single
import vote.event.VotePollEvent

/**
 * A feed section's source as the feed store ([FeedPresenter]) uses it: pages of mapped content,
 * and the in-place changes of reactions and polls on the shown list.
 */
interface FeedDataSource2<T : NewsContent> {

    fun getFeedList(
        page: Int,
        cursor: Long? = null,
        teamId: String? = null,
        tab: FeedTab? = null
    ): Single<Triple<List<T>, PageInfo2?, Throwable?>>

    fun getItem(feedList: List<Any>, objectId: String): NewsContent?

    fun countItems(feedList: List<Any>, inputUserReaction: ReactionType, newsId: String, delta: Int): Single<Int>

    fun getMatchCounts(
        feedList: List<Any>,
        typeAction: ActionType,
        inputUserReaction: ReactionType,
        newsId: String
    ): Single<Pair<Int, ReactionType?>>

    fun countTabs(feedList: List<Any>, event: VotePollEvent): Single<Int>

    fun getSettings(): AdFrequency

    /** Whether the section shows the post-creation header; off unless the source says otherwise. */
    fun isEnabled(isDebug: Boolean): Boolean = false

    fun getMatchDetails(objectId: String): Single<Subscription> = Single.error(NotImplementedError())

    fun getPollResults(pollId: String, optionId: String): Single<PollOption> = Single.error(NotImplementedError())
}
