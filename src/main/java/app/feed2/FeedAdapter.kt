/*
 * Adapts a mixed feed list to RecyclerView by chaining adapter delegates when it is built, with
 * PlaceholderAdapter as the fallback. The whole list is swapped through updateItems, which diffs
 * it against a snapshot of the previous rows, while onItemRemoved and onItemChanged only notify
 * about changes made elsewhere. Each attached content holder adds its id to a shared list, which
 * goes to onScrollViewListener at some positions and which callers read with getSeenIds and empty
 * with clearSeenIds.
 */
package app.feed2

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.blogs.PostDelegate
import app.blogs.BlogCreateAdapterDelegate
import etalon.sports.ru.ObjectType
import app.comments.CommentPreviewType
import app.model2.BlogModel
import app.model2.Item
import app.ads.nativead.NativeAdDelegate
import app.ui.DiffCallback
import ui.feed.MixedItemAdapter
import ui.ads.AdaptiveBannerAdapter
import ui.ads.BannerAdAdapter
import ads4.Ads
import app.cache.CacheAdapter
import placeholder.PlaceholderAdapter
import subscribe2.SubscribeAdapter
import betting.CarouselAdapter
import app.feedback.RateAppAdapter
import app.feedback.NegativeFeedbackAdapter
import app.feedback.FeedbackSentAdapter
import feedback.ReactionType
import feedback.ActionType
import app.ads.nativead.AdsListAdapter
import news.feed.NewsAdapter as NewsDelegate
import app.news3.ContentViewHolder as ContentHolder

/**
 * Only onScrollViewListener is kept as a field; every other callback goes straight into a
 * delegate. Several are shared: onCloseListener by three feedback delegates,
 * onCreateOrEditBlogPost by two blog delegates, and analyticsEvent by the subscribe and carousel
 * delegates.
 */
class FeedAdapter(
    onBrowseListener: (String) -> Unit,
    onNewsClickListener: (Item) -> Unit,
    onBlogPostClickListener: (BlogModel) -> Unit,
    onCommentListener: (ObjectType, String, CommentPreviewType) -> Unit,
    reactionListener: (ActionType, ObjectType, String, ReactionType, Int) -> Unit,
    onPollListener: (String, String, String, String) -> Unit,
    onNotifyListener: (String) -> Unit,
    onShareListener: (String, String, String) -> Unit,
    onUserClickListener: (String) -> Unit,
    onComplaintBlogPost: (String) -> Unit,
    onRemoveBlogPost: (String) -> Unit,
    onCreateOrEditBlogPost: (String?) -> Unit,
    onBanUser: (String) -> Unit,
    isUserContent: (String) -> Boolean,
    isModerator: () -> (Boolean),
    onOpenPopupMenuListener: (String) -> Unit,
    onClosePopupMenuListener: (String) -> Unit,
    getBannerAdPlace: () -> String,
    analyticsEvent: (Map<String, Any?>) -> Unit,
    buySubscribeListener: () -> Unit,
    onOpenBookmakerListener: (String) -> Unit,
    rateAppListener: () -> Unit,
    feedbackListener: () -> Unit,
    onCloseListener: () -> Unit,
    onShowListener: () -> Unit,
    sendFeedbackListener: (String) -> Unit,
    fakeUserBanListener: (String) -> Unit,
    fakeUserReportListener: (String) -> Unit,
    private val onScrollViewListener: (List<String>) -> Unit,
) : AdsListAdapter() {

    /**
     * Handed to AdaptiveBannerAdapter as its second argument and used nowhere else here.
     */
    private val currentUserId = Ads.adLanguageLabel

    /**
     * A list, not a set: an id is added again each time its holder reattaches, so it can repeat
     * until clearSeenIds runs.
     */
    private val seenObjectIds: MutableList<String> = mutableListOf()

    /**
     * Returns the backing list itself, so a caller's reference keeps growing with later attaches
     * and is emptied by clearSeenIds.
     */
    fun getSeenIds(): List<String> {
        return seenObjectIds
    }

    fun clearSeenIds() {
        seenObjectIds.clear()
    }

    /**
     * items must be a mutable list before the first update, because updateItems casts it to
     * MutableList to clear and refill it in place.
     */
    init {
        items = ArrayList()
        delegatesManager.addDelegate(
            NewsDelegate(
                onBrowseListener,
                onNewsClickListener,
                onCommentListener,
                reactionListener,
                onPollListener,
                onShareListener,
            )
        ).addDelegate(
            PostDelegate(
                onBrowseListener,
                onBlogPostClickListener,
                onPollListener,
                onCommentListener,
                reactionListener,
                onShareListener,
                onUserClickListener,
                onComplaintBlogPost,
                onRemoveBlogPost,
                onCreateOrEditBlogPost,
                onBanUser,
                isUserContent,
                isModerator,
                onOpenPopupMenuListener,
                onClosePopupMenuListener,
                fakeUserBanListener,
                fakeUserReportListener,
            )
        ).addDelegate(AdaptiveBannerAdapter(getBannerAdPlace, currentUserId))
            .addDelegate(SubscribeAdapter(buySubscribeListener, analyticsEvent))
            .addDelegate(CarouselAdapter(onOpenBookmakerListener, analyticsEvent))
            .addDelegate(
                RateAppAdapter(
                    rateAppListener,
                    feedbackListener,
                    onCloseListener,
                    onShowListener,
                )
            )
            .addDelegate(NegativeFeedbackAdapter(sendFeedbackListener, onCloseListener))
            .addDelegate(FeedbackSentAdapter(onCloseListener))
            .addDelegate(MixedItemAdapter())
            .addDelegate(CacheAdapter(onNotifyListener))
            .addDelegate(NativeAdDelegate(true))
            .addDelegate(BannerAdAdapter(true))
            .addDelegate(BlogCreateAdapterDelegate(onCreateOrEditBlogPost))
            .setFallbackDelegate(PlaceholderAdapter())
    }

    /**
     * Only notifies; the caller must already have removed the row from items so that the count and
     * the notification agree.
     */
    fun onItemRemoved(position: Int) {
        notifyItemRemoved(position)
    }

    fun updateItems(list: List<Any>) {
        // The copy is taken before clear(), because items is refilled in place and would otherwise
        // be both the old and the new list, giving no updates.
        val oldItems = items?.let { ArrayList(it) }
        (items as MutableList<Any>).clear()
        (items as MutableList<Any>).addAll(list)
        // New rows go to DiffCallback first and old rows second; with detectMoves false, a moved
        // row is dispatched as a removal plus an insertion.
        DiffUtil.calculateDiff(DiffCallback(items ?: emptyList(), oldItems.orEmpty()), false)
            .dispatchUpdatesTo(this)
    }

    fun onItemChanged(position: Int) {
        notifyItemChanged(position)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? ContentHolder)?.run {
            seenObjectIds.add(content.id)
            // Report the collected ids on every fourth attached content item
            if (holder.adapterPosition % 4 == 0) {
                // Positions 0, 4, 8 and so on report, so a row attached at position 6 adds its id
                // silently and the next report carries it. A holder with no position has
                // adapterPosition -1, and -1 % 4 is -1 in Kotlin, so it never reports. The
                // listener gets the live list, not a copy.
                onScrollViewListener(seenObjectIds)
            }
        }
    }

    /**
     * Returning true lets RecyclerView recycle a holder that still has transient state, such as a
     * running animation, instead of discarding it.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    companion object
}
