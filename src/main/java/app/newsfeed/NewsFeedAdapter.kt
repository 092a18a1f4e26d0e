/*
 * Adapts a mixed news feed for a RecyclerView, covering news items, mixed items, native and banner
 * ads, and a placeholder for anything else, with an optional loading footer kept at the end.
 * setItems replaces the list and diffs it against a snapshot, carrying an existing footer over,
 * while setLoadingFooter adds or removes that footer. Binding drives two side channels: ids of
 * newly reached news items are batched and flushed to onScrollViewListener, and binding the last
 * position asks nextListener for another page. The reaction methods find an item by id, change it
 * in place and redraw its row.
 */
package app.newsfeed

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ads.nativead.AdsListAdapter
import app.ads.nativead.NativeAdDelegate
import app.comments.CommentPreviewType
import app.model2.Item
import app.ui.DiffCallback
import etalon.sports.ru.ObjectType
import feedback.ActionType
import feedback.ReactionType
import news.feed.NewsAdapter
import news.feed.getId
import news.feed.getReactionCount
import news.feed.setReactionCount
import news.feed.setUserReaction
import placeholder.PlaceholderAdapter
import ui.ads.BannerAdAdapter
import ui.feed.LoadingItem
import ui.feed.MixedItemAdapter

class NewsFeedAdapter(
    private val nextListener: () -> Unit,
    onBrowseListener: (String) -> Unit,
    onClickListener: (Item) -> Unit,
    onCommentListener: (
        ObjectType,
        String,
        CommentPreviewType
    ) -> Unit,
    reactionListener: (
        ActionType,
        ObjectType,
        String,
        ReactionType,
        Int
    ) -> Unit,
    onPollListener: (
        String,
        String,
        String,
        String
    ) -> Unit,
    onShareListener: (String, String, String) -> Unit,
    private val onScrollViewListener: (ArrayList<String>) -> Unit
) : AdsListAdapter() {

    /**
     * Ids collected since the last flush; the listener receives this same list object, which is
     * cleared right after the call.
     */
    private val viewedNewsIds = ArrayList<String>()
    /**
     * Highest adapter position bound so far; starting at -1 also keeps RecyclerView.NO_POSITION
     * (-1) from passing the check in onBindViewHolder.
     */
    private var maxViewedPosition: Int = -1

    init {
        // A mutable list is needed because setItems and setLoadingFooter cast items to MutableList
        // and edit it in place.
        items = ArrayList()
        delegatesManager.addDelegate(
            NewsAdapter(
                onBrowseListener,
                onClickListener,
                onCommentListener,
                reactionListener,
                onPollListener,
                onShareListener
            )
        )
            .addDelegate(MixedItemAdapter())
            .addDelegate(NativeAdDelegate(true))
            .addDelegate(BannerAdAdapter(true))
            .setFallbackDelegate(PlaceholderAdapter())
    }



    private fun findNewsItemById(newsId: String): Item? {
        return items?.firstOrNull { it is Item && it.id == newsId } as? Item
    }

    private fun indexOfItem(item: Any): Int {
        return items?.indexOf(item) ?: -1
    }

    private fun hasProgressItem(): Boolean {
        return items?.any { it is LoadingItem } ?: false
    }

    private fun maybeLoadNextPage(position: Int) {
        // Fires on each bind of the final position, which is the loading footer when one is
        // present; with 20 rows, binding position 19 triggers it.
        if (position == itemCount - 1) {
            nextListener()
        }
    }

    fun updateReaction(inputUserReaction: ReactionType, newsId: String) {
        val item = findNewsItemById(newsId) ?: return
        val index = indexOfItem(item)
        item.setUserReaction(inputUserReaction)
        notifyItemChanged(index)
    }

    fun updateReactionCount(inputUserReaction: ReactionType, newsId: String, count: Int) {
        val item = findNewsItemById(newsId) ?: return
        val index = indexOfItem(item)
        item.setUserReaction(inputUserReaction)
        // count is a delta added to the stored total, so a count of -1 turns 10 into 9.
        item.setReactionCount(item.getReactionCount() + count)
        notifyItemChanged(index)
    }

    fun clearViewedNewsIds() {
        viewedNewsIds.clear()
    }

    fun getViewedNewsIds(): ArrayList<String> {
        return viewedNewsIds
    }

    fun setItems(list: List<Any>) {
        // The snapshot is taken before clearing, since DiffUtil needs the old contents to work out
        // inserts, removals and changes; move detection is off.
        val oldItems = items?.toList() ?: emptyList()
        val hasProgress = hasProgressItem()
        (items as MutableList<Any>?)?.clear()
        (items as MutableList<Any>?)?.addAll(list)
        if (hasProgress) {
            (items as MutableList<Any>?)?.add(LoadingItem())
        }
        DiffUtil.calculateDiff(DiffCallback(items ?: emptyList(), oldItems), false).dispatchUpdatesTo(this)
    }

    fun setLoadingFooter(value: Boolean) {
        val oldItems = items?.toList()
        val hasProgress = hasProgressItem()
        if (value && !hasProgress) {
            (items as MutableList<Any>?)?.add(LoadingItem())
            notifyItemInserted(items?.lastIndex ?: 0)
        } else if (!value && hasProgress) {
            (items as MutableList<Any>?)?.let { list -> list.remove(list.last { it is LoadingItem }) }
            // The removal is reported at the snapshot's last index, where the footer sits when
            // this adapter appended it.
            notifyItemRemoved(oldItems?.lastIndex ?: 0)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        super.onBindViewHolder(holder, position, payloads)
        val adapterPosition = holder.adapterPosition
        // Viewed news ids are reported on every fourth newly reached position
        if (maxViewedPosition < adapterPosition) {
            maxViewedPosition = adapterPosition
            val item = items?.get(adapterPosition)
            if (item is Item) {
                viewedNewsIds.add(item.getId())
            }
            // Flushes at positions 0, 4, 8 and so on; if a fast fling skips a multiple, say going
            // from 7 to 9, no flush happens until position 12.
            if (maxViewedPosition % 4 == 0) {
                onScrollViewListener(viewedNewsIds)
                viewedNewsIds.clear()
            }
        }
        maybeLoadNextPage(adapterPosition)
    }

    companion object {
    }
}
