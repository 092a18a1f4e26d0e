/*
 * Drives a RecyclerView list that mixes comments, replies and other row kinds. Each kind is drawn
 * by a delegate registered in init, and any kind no delegate claims goes to the fallback. The
 * backing list is a mutable list that the mutating methods edit in place. setItems and
 * updateLoadingItem copy the list, change it and dispatch a DiffUtil result, while the
 * single-comment updates edit the stored model and notify only its row. Binding rows near either
 * end reports the last or first parent comment to the two stored listeners.
 */
package comments

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.cache.CacheAdapter
import app.comment2.CommentModel2
import app.comment2.id
import app.comment2.rating
import app.comment2.text
import app.complaint.ComplaintType
import app.comment.ChildActionAdapterDelegate
import app.comment.ChildCommentAdapterDelegate
import app.comment.ChildCommentDelegate
import app.comment.CommentAdapterDelegate
import app.comment.ParentCommentAdapterDelegate
import app.comment.SeparatorAdapterDelegate
import app.ui.DiffCallback
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.extension.orZero
import feedback.ActionType
import feedback.ReactionType
import app.nativead.CustomAdModel
import placeholder.PlaceholderAdapter
import ui.feed.LoadingItem
import ui.feed.MixedItemAdapter

/**
 * Only the two parent listeners are kept as fields; every other callback is handed to the
 * delegates in init and not used again here.
 */
class CommentAdapter(
    private val nextParentListener: (CommentModel) -> Unit,
    private val prevParentListener: (CommentModel) -> Unit,
    openChildListListener: (CommentModel2, Boolean) -> Unit,
    openChildListWithReplyListener: (ChildCommentModel) -> Unit,
    onReportListener: (ComplaintType, String, String) -> Unit,
    reactionListener: (ActionType, ObjectType, String, ReactionType, Int) -> Unit,
    onNotifyListener: (String) -> Unit,
    onOpenProfileListener: (String) -> Unit,
    isModeratorComment: () -> Boolean,
    onBanUser: (String) -> Unit,
    onEditComment: (CommentModel2) -> Unit,
    onDeleteComment: (CommentModel2) -> Unit,
    onCopyComment: (CommentModel2) -> Unit,
    onOpenPopupMenuListener: (String) -> Unit,
    onClosePopupMenuListener: (String) -> Unit,
    isUserContent: (String) -> Boolean,
    isModeratorNews: () -> Boolean,
    onOpenUrl: (String) -> Unit,
    onCustomAdClick: (CustomAdModel) -> Unit,
    onCustomAdView: (CustomAdModel) -> Unit
) : ListDelegationAdapter<List<Any>>() {

    init {
        // Starting with a mutable list matters because every edit below casts items to MutableList
        // and does nothing if that cast fails.
        items = mutableListOf()
        // The delegates manager asks delegates in the order they are added whether they handle an
        // item, so the first match wins; PlaceholderAdapter gets any item none of them claims.
        delegatesManager.addDelegate(
            CommentAdapterDelegate(
                openChildListListener,
                onReportListener,
                reactionListener,
                onOpenProfileListener,
                isModeratorComment,
                onBanUser,
                onEditComment,
                onDeleteComment,
                onCopyComment,
                onOpenPopupMenuListener,
                onClosePopupMenuListener,
                isUserContent,
                isModeratorNews,
                onOpenUrl
            )
        ).addDelegate(
            ChildCommentAdapterDelegate(
                openChildListWithReplyListener,
                onReportListener,
                reactionListener,
                onOpenProfileListener,
                isModeratorComment,
                onBanUser,
                onEditComment,
                onDeleteComment,
                onCopyComment,
                onOpenPopupMenuListener,
                onClosePopupMenuListener,
                isUserContent,
                isModeratorNews,
                onOpenUrl
            )
        ).addDelegate(
            ChildActionAdapterDelegate(
                openChildListListener
            )
        ).addDelegate(
            ChildCommentDelegate(openChildListListener)
        ).addDelegate(
            SeparatorAdapterDelegate()
        ).addDelegate(
            CacheAdapter(
                onNotifyListener
            )
        ).addDelegate(
            MixedItemAdapter()
        ).addDelegate(
            ParentCommentAdapterDelegate(onCustomAdClick, onCustomAdView)
        ).setFallbackDelegate(
            PlaceholderAdapter()
        )
    }

    private fun indexOfItem(item: Any): Int {
        // Compares with equals, so it gives the first equal item's position, and -1 when items is
        // null or holds no match.
        return items?.indexOf(item) ?: -1
    }

    /**
     * True when the list holds at least one LoadingItem; false for a null list.
     */
    private fun hasLoadingItem() = items?.toList()?.filterIsInstance<LoadingItem>()?.isNotEmpty() ?: false

    private fun dispatchParentEvent(model: CommentModel?, isVisible: Boolean) {
        if (model != null) {
            if (isVisible) {
                nextParentListener.invoke(model)
            } else {
                prevParentListener.invoke(model)
            }
        }
    }

    fun setItems(list: List<Any>) {
        // The list is copied before clearing because clear and addAll mutate the same list object,
        // and the diff would otherwise compare the new contents with themselves.
        val oldList = items?.toList() ?: emptyList()
        // This is read before clearing so that a loader shown before the call survives the
        // replacement and is re-added after the new items.
        val hasLoader = hasLoadingItem()
        (items as? MutableList<Any>)?.clear()
        (items as? MutableList<Any>)?.addAll(list)
        if (hasLoader) {
            (items as? MutableList<Any>)?.add(LoadingItem())
        }
        // Move detection is off, so a reordered item is reported as a removal plus an insertion.
        DiffUtil.calculateDiff(DiffCallback(items ?: emptyList(), oldList), false).dispatchUpdatesTo(this)
    }

    fun updateReaction(
        inputUserReaction: ReactionType,
        commentId: String
    ) {
        findComment(commentId)?.apply {
            // The index comes from the same instance findComment returned, so it is not -1 here,
            // and the notified row is the one mutated in place.
            val index = indexOfItem(this)
            setUserReaction(inputUserReaction)
            notifyItemChanged(index)
        }
    }

    fun updateReactionWithCount(
        inputUserReaction: ReactionType,
        commentId: String,
        count: Int
    ) {
        findComment(commentId)?.apply {
            val index = indexOfItem(this)
            setUserReaction(inputUserReaction)
            // count is a delta, not a total: a rating of 10 with a count of -1 becomes 9.
            rating += count
            notifyItemChanged(index)
        }
    }

    /**
     * Checks items with is CommentModel, unlike findComment, which filters CommentModel2. Returns
     * -1 for a null id or no match, and 0 when items itself is null because orZero turns the
     * missing result into zero.
     */
    fun indexOfComment(commentId: String?) = commentId?.let { findComment ->
        items?.let { list ->
            list.withIndex().firstOrNull { it.value is CommentModel && (it.value as CommentModel).id == findComment }?.index ?: -1
        }.orZero()
    } ?: -1

    fun findComment(id: String?): CommentModel2? {
        // Returns the first CommentModel2 whose id equals the given one, or null if none matches
        // or items is null.
        return items?.asSequence()?.filterIsInstance<CommentModel2>()?.firstOrNull { it.id == id }
    }

    fun updateLoadingItem(isLoading: Boolean, direction: Direction) {
        // Holds the rows before the loader moves and serves as the old side of the diff.
        val list = items?.toList()
        (items as? MutableList<Any>)?.removeAll { it is LoadingItem }
        // All loaders are removed first, so at most one exists after this call.
        if (isLoading) {
            (items as? MutableList<Any>)?.add(
                when (direction) {
                    Direction.TOP -> 0
                    // itemCount is read after the removal, so with 12 rows the loader goes in at
                    // 12 and becomes the new last row.
                    Direction.BOTTOM -> itemCount
                },
                LoadingItem()
            )
        }
        DiffUtil.calculateDiff(DiffCallback(items.orEmpty(), list.orEmpty()), false).dispatchUpdatesTo(this)
    }

    /** Puts [replacement] where [comment] stands, as a deleted comment's row is swapped for its placeholder. */
    fun replaceComment(replacement: Any, comment: CommentModel2) {
        val index = indexOfItem(comment)
        // A comment no longer in the list leaves everything unchanged.
        if (index >= 0) {
            (items as? MutableList<Any>)?.set(index, replacement)
            // Reported as a change rather than a removal and insertion, so the row keeps its
            // position and the new item is bound into it.
            notifyItemChanged(index)
        }
    }

    fun updateComment(comment: CommentModel2) {
        findComment(comment.id)?.apply {
            val index = indexOfItem(this)
            // Only the text is copied from the incoming model; the stored instance keeps its other
            // fields, such as rating and user reaction.
            text = comment.text
            setExpanded(true)
            notifyItemChanged(index)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        super.onBindViewHolder(holder, position, payloads)

        // With 20 rows the target is position 15, five from the end, and binding that row reports
        // the last CommentModel in the list to the next-parent listener.
        val pos = PositionHelper.findTargetPosition(this)
        if (position == pos) {
            // A null entry also matches, and the cast then yields null, which dispatchParentEvent
            // ignores.
            val parentComment = items?.findLast { it == null || it is CommentModel } as CommentModel?
            dispatchParentEvent(parentComment, true)
        } else if (position == 2) {
            // Binding position 2 reports the first CommentModel to the previous-parent listener;
            // with 7 rows the target is also 2, and then only the next-parent branch runs.
            val parentComment = items?.firstOrNull { it == null || it is CommentModel } as CommentModel?
            dispatchParentEvent(parentComment, false)
        }
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        // Returning true lets RecyclerView recycle a holder even when its view still has transient
        // state, such as a running animation.
        return true
    }

    companion object
}
