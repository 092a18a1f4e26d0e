/*
 * Renders a mixed feed of comments, chat messages, error entries, loading rows and placeholders,
 * with one delegate per kind of item. Replacing the content, and adding or removing the error or
 * progress row, all follow the same steps: copy the current list, change it in place, then diff
 * the new list against the copy so RecyclerView gets fine-grained updates. Reaction changes edit
 * the matching model in place and notify only its position. Binding records the ids of the
 * comments that were shown, and binding the last row asks for the next page.
 */
package adapter2

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.cache.CacheAdapter
import app.cache.CacheModel
import app.comment2.CommentModel2
import app.complaint.ComplaintType
import app.ui.DiffCallback
import base.ObservableModel
import chat.ChatMessageItem
import delegates.ChatMessageDelegate
import delegates.CommentDelegate
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.model.CommentModel
import feedback.ActionType
import feedback.ReactionType
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import placeholder.PlaceholderAdapter
import ui.feed.LoadingItem
import ui.feed.MixedItemAdapter

class CommentListAdapter
    constructor(
        private val loadNextPageListener: () -> Unit,
        openContentListener: (ObservableModel, Boolean) -> Unit,
        openContentParentListener: (String, ObjectType) -> Unit,
        onReportListener: (complaintType: ComplaintType, commentId: String, description: String) -> Unit,
        onAddReactionListener: (eventType: ActionType, objectType: ObjectType, id: String, userReaction: ReactionType, countChange: Int) -> Unit,
        onCopyComment: (CommentModel2) -> Unit,
        onOpenPopupMenuListener: (String) -> Unit,
        onClosePopupMenuListener: (String) -> Unit,
        onErrorNotifyListener: (String) -> Unit,
        onOpenUrl: (String) -> Unit
    ) : ListDelegationAdapter<MutableList<Any>>() {

    // Ids of every CommentModel bound so far. The set only grows; nothing here clears it.
    private val visitedCommentIds = HashSet<String>()

    init {
        // Must be a non-null mutable list, because updateItems, updateErrorState and
        // setProgressVisible change it in place rather than replacing it.
        items = mutableListOf()
        // Items that no registered delegate handles are drawn by PlaceholderAdapter.
        delegatesManager.addDelegate(CommentDelegate(
            openContentListener,
            openContentParentListener,
            onReportListener,
            onAddReactionListener,
            onCopyComment,
            onOpenPopupMenuListener,
            onClosePopupMenuListener,
            onOpenUrl
        ))
            .addDelegate(
                ChatMessageDelegate(
                    openContentListener,
                    openContentParentListener,
                    onAddReactionListener,
                    onOpenUrl
                )
            )
            .addDelegate(CacheAdapter(onErrorNotifyListener))
            .addDelegate(MixedItemAdapter())
            .setFallbackDelegate(PlaceholderAdapter())

    }

    fun updateItems(newItems: List<Any>) {
        // A copy is required: items is cleared and refilled in place, so without the copy the old
        // and new lists would be the same object and the diff would find no changes.
        val old = (items ?: emptyList()).toMutableList()
        items?.clear()
        items?.addAll(newItems)
        // DiffCallback takes the new list first and the old copy second; the false argument turns
        // off move detection.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(items ?: emptyList(), old), false)
        diffResult.dispatchUpdatesTo(this)
    }

    // Comments are searched first, and a chat message with the same id is updated only when no
    // comment matches. An unknown id changes nothing.
    fun applyReaction(inputUserReaction: ReactionType, messageId: String) {
        val commentItem = findCommentModelById(messageId)
        if (commentItem != null) {
            val index = indexOfItem(commentItem)
            commentItem.userReaction = inputUserReaction
            notifyItemChanged(index)
        } else {
            val chatMessageItem = findFeedItemById(messageId)
            if (chatMessageItem != null) {
                val index = indexOfItem(chatMessageItem)
                chatMessageItem.reaction = inputUserReaction
                notifyItemChanged(index)
            }
        }
    }

    fun applyReactionWithCount(
        inputUserReaction: ReactionType,
        messageId: String,
        changeCount: Int
    ) {
        val commentItem = findCommentModelById(messageId)

        if (commentItem != null) {
            val index = indexOfItem(commentItem)
            commentItem.userReaction = inputUserReaction
            // The count changes by a delta rather than being set, so a count of 5 with changeCount
            // -1 becomes 4.
            commentItem.reactionsCount = commentItem.reactionsCount + changeCount
            notifyItemChanged(index)
        } else {
            val chatMessageItem = findFeedItemById(messageId)
            if (chatMessageItem != null) {
                val index = indexOfItem(chatMessageItem)
                chatMessageItem.reaction = inputUserReaction
                chatMessageItem.reactionsCount = chatMessageItem.reactionsCount + changeCount
                notifyItemChanged(index)
            }
        }
    }

    private fun findCommentModelById(
        id: String
    ): CommentModel? {
        // filterIsInstance builds a new list on every call, so each lookup scans the whole feed.
        return items?.filterIsInstance<CommentModel>()?.firstOrNull { it.id == id }
    }

    private fun findFeedItemById(
        id: String
    ): ChatMessageItem? {
        return items?.filterIsInstance<ChatMessageItem>()?.firstOrNull { it.id == id }
    }

    // Compares with equals and returns -1 when the item is absent.
    private fun indexOfItem(item: Any): Int = (items ?: emptyList()).indexOf(item)

    private fun hasErrorItem(): Boolean = items?.any { it is CacheModel } ?: false

    private fun indexOfErrorItem(): Int =
        items?.indexOfFirst { it is CacheModel } ?: RecyclerView.NO_POSITION

    private fun loadNextPage(listener: () -> Unit) {
        listener.invoke()
    }

    // Returns the live set, not a copy, so changes made by the caller also change the adapter's
    // record.
    fun getVisitedCommentIds() : HashSet<String> {
        return visitedCommentIds
    }

    // The list holds at most one CacheModel. Asking to show it when it is already present, or to
    // hide it when it is absent, does nothing.
    fun updateErrorState(show: Boolean, error: Throwable?) {
        val hasError = hasErrorItem()
        val old = (items ?: emptyList()).toMutableList()
        if (show && !hasError) {
            // The error item goes before the first loaded content item, or at the end when there is none
            val firstLoadedPos = (items ?: emptyList()).indexOfFirst { it is ObservableModel }
                .let { if (it < 0) items?.size ?: 0 else it }
            // For example, in [LoadingItem, comment, comment], where the comments are
            // ObservableModel, the error goes in at index 1. In a list of three items with no
            // ObservableModel, it goes in at index 3.
            items?.add(firstLoadedPos, CacheModel(error))
            val diffResult = DiffUtil.calculateDiff(DiffCallback(items ?: emptyList(), old), false)
            diffResult.dispatchUpdatesTo(this)
        } else if (!show && hasError) {
            // hasError was true, so the index found here is never NO_POSITION.
            val index = indexOfErrorItem()
            items?.removeAt(index)
            val diffResult = DiffUtil.calculateDiff(DiffCallback(items ?: emptyList(), old), false)
            diffResult.dispatchUpdatesTo(this)
        }
    }

    // The next-page callback fires on every bind of the last position, including rebinds, so it
    // can run more than once for the same page.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        super.onBindViewHolder(holder, position, payloads)
        val item = (items ?: emptyList())[position]
        if (item is CommentModel) {
            visitedCommentIds.add(item.id)
        }
        if (position == itemCount - 1) {
            loadNextPage(loadNextPageListener)
        }
    }

    private fun hasProgressItem(): Boolean {
        return items?.any { it is LoadingItem } ?: false
    }

    // The loading row is always appended at the end, and at most one is added.
    fun setProgressVisible(visible: Boolean) {
        val hasProgress = hasProgressItem()
        val old = (items ?: emptyList()).toMutableList()
        if (visible && !hasProgress) {
            items?.add(LoadingItem())
            val diffResult = DiffUtil.calculateDiff(DiffCallback(items ?: emptyList(), old), false)
            diffResult.dispatchUpdatesTo(this)
        } else if (!visible && hasProgress) {
            // last throws when nothing matches, but hasProgress guarantees a LoadingItem is
            // present.
            items?.remove(items?.last { it is LoadingItem })
            val diffResult = DiffUtil.calculateDiff(DiffCallback(items ?: emptyList(), old), false)
            diffResult.dispatchUpdatesTo(this)
        }
    }

}
