/*
 * Backs a comment thread list that holds top-level comments, child comments, separators, cache
 * rows, feed items and loading rows in one mutable items list; the first registered delegate that
 * claims an item draws it. Single comments are changed in place and refreshed with
 * notifyItemChanged. Whole-list changes copy the old list, edit items, then dispatch a DiffUtil
 * result. onBindViewHolder also drives paging: when rows near either end are bound, it asks for
 * the next or previous page of child comments by cursor.
 */
package app.comments.list

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.model.ChildCommentModel
import app.cache.CacheAdapter
import app.comment.ChildCommentAdapterDelegate
import app.comment.SeparatorAdapterDelegate
import comments.Direction
import app.comment2.CommentModel2
import app.comment2.id
import app.comment2.rating
import app.comment2.text
import placeholder.PlaceholderAdapter
import app.complaint.ComplaintType
import app.ui.DiffCallback
import ui.feed.LoadingItem
import ui.feed.MixedItemAdapter
import feedback.ActionType
import feedback.ReactionType

/**
 * Only the two paging listeners are kept as fields; every other callback is handed to the
 * delegates in init and not stored here.
 */
class CommentListAdapter(
    private val nextChildListener: (Long) -> Unit,
    private val prevChildListener: (Long) -> Unit,
    onFocusReplyThreadCommentListener: (String) -> Unit,
    onFocusReplyChildCommentListener: (ChildCommentModel) -> Unit,
    reportListener: (ComplaintType, String, String) -> Unit,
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
) : ListDelegationAdapter<MutableList<Any>>() {

    init {
        // The other methods reach items through safe calls, but the list is set here first, so it
        // starts empty rather than null.
        items = mutableListOf<Any>()

        // Delegates are asked in the order they were added and the first match takes the row, so
        // CommentDelegate sees an item before ChildCommentAdapterDelegate. Anything no delegate
        // claims goes to PlaceholderAdapter.
        delegatesManager
            .addDelegate(
                CommentDelegate(
                    onFocusReplyThreadCommentListener,
                    reportListener,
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
            )
            .addDelegate(
                ChildCommentAdapterDelegate(
                    onFocusReplyChildCommentListener,
                    reportListener,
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
            )
            .addDelegate(SeparatorAdapterDelegate())
            .addDelegate(CacheAdapter(onNotifyListener))
            .addDelegate(MixedItemAdapter())
            .setFallbackDelegate(PlaceholderAdapter())
    }

    private fun indexOfItem(item: Any): Int = items?.indexOf(item) ?: -1

    private fun notifyChildListener(position: Int, model: ChildCommentModel?, next: Boolean) {
        if (model != null) {
            if (next) {
                nextChildListener.invoke(model.cursor)
            } else {
                prevChildListener.invoke(model.cursor)
            }
        }
    }

    fun applyUserReaction(inputUserReaction: ReactionType, commentId: String) {
        findCommentById(commentId)?.let {
            val index = indexOfItem(it)
            it.setUserReaction(inputUserReaction)
            notifyItemChanged(index)
        }
    }

    /**
     * Works like applyUserReaction but also shifts the stored rating before the row is redrawn:
     * rating 10 with scoreDelta -1 becomes 9.
     */
    fun applyUserReactionWithScore(inputUserReaction: ReactionType, commentId: String, scoreDelta: Int) {
        findCommentById(commentId)?.let {
            val itemPosition = indexOfItem(it)
            it.setUserReaction(inputUserReaction)
            it.rating = it.rating + scoreDelta
            notifyItemChanged(itemPosition)
        }
    }

    fun indexOfComment(commentId: String?): Int =
        items
            ?.indexOfFirst {
                // This return leaves indexOfComment itself, so a null id gives -1 without
                // scanning. Only ChildCommentModel items can match, so a top-level comment with
                // that id also gives -1.
                if (commentId == null) return -1
                return@indexOfFirst it is ChildCommentModel && it.id == commentId
            } ?: -1

    fun findCommentById(commentId: String?): CommentModel2? =
        items?.filterIsInstance<CommentModel2>()?.find { it.id == commentId }

    /**
     * removeItem is expected to be in the list, since its index is used directly in set. The copy
     * is taken first so the diff compares the old contents with the new ones.
     */
    fun replaceItem(updatedItem: Any, removeItem: Any) {
        val old = items?.toMutableList()
        val index = indexOfItem(removeItem)
        items?.set(index, updatedItem)
        DiffUtil.calculateDiff(DiffCallback(items ?: emptyList(), old ?: emptyList()), false).dispatchUpdatesTo(this)
    }

    fun setComments(comments: List<Any>) {
        // The copy is taken before clear() because items is refilled in place; without it the diff
        // would compare the new list with itself.
        val old = items?.toMutableList()
        items?.run {
            clear()
            addAll(comments)
        }
        // detectMoves is false, so a reordered item is reported as a removal plus an insertion
        // rather than as a move.
        DiffUtil.calculateDiff(DiffCallback(items ?: emptyList(), old ?: emptyList()), false).dispatchUpdatesTo(this)
    }

    fun showLoadingItem(show: Boolean, direction: Direction = Direction.BOTTOM) {
        val old = items?.toMutableList() ?: mutableListOf()

        // Any existing loading row is removed first, so at most one remains after the call, and
        // hiding needs no index.
        items?.removeAll { it is LoadingItem }

        if (show) {
            // itemCount is read after the removal, so a bottom loader goes at the true end. For
            // example, 10 rows including a bottom loader become 9, and the loader is re-added at
            // index 9.
            val idx = if (direction == Direction.TOP) 0 else itemCount
            items?.add(idx, LoadingItem())
        }

        DiffUtil
            .calculateDiff(DiffCallback(items ?: emptyList(), old), false)
            .dispatchUpdatesTo(this)
    }

    fun updateComment(comment: CommentModel2) {
        val commentToUpdate = findCommentById(comment.id)

        if (commentToUpdate != null) {
            val idx = indexOfItem(commentToUpdate)

            // Only the text is copied from the incoming comment, and the stored comment is set
            // expanded before its row is refreshed.
            commentToUpdate.text = comment.text
            commentToUpdate.setExpanded(true)

            notifyItemChanged(idx)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        super.onBindViewHolder(holder, position, payloads)

        val prefetchPosition = getPrefetchPosition(this)

        // Paging is checked on every bind, so a rebound row fires its listener again with the same
        // cursor. With 25 items the next page is requested when position 20 binds. With 7 items
        // both targets are 2, and only the next-page branch runs because when takes the first
        // match.
        when (position) {
            prefetchPosition -> {
                notifyChildListener(position, items?.findLast { it is ChildCommentModel? } as ChildCommentModel?, true)
            }
            2 -> {
                notifyChildListener(position, items?.find { it is ChildCommentModel? } as ChildCommentModel?, false)
            }
        }
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true

    companion object
}

// Position at which the next page of child comments is requested.
private fun getPrefetchPosition(adapter: CommentListAdapter) : Int {
    // With fewer than five items the result is negative, so no bound position matches and
    // next-page requests never fire.
    return adapter.itemCount - 5
}
