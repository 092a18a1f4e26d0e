/*
 * Shows a chat feed in a RecyclerView. Each item goes to the delegate adapter that accepts its
 * type, and PlaceholderAdapter takes any item that no delegate claims. The backing list mixes
 * ChatMessageItem, loader items and other objects: new messages enter at index 0, the bottom
 * loader goes at the end and the top loader at index 0. After each bind, handlePageChange compares
 * the bound position with the previous one to judge scroll direction. Near either edge it asks
 * nextListener or prevListener for more messages, keyed by the time of a boundary message. Bulk
 * changes are diffed with DiffUtil against a snapshot, while single changes mutate items in place
 * and notify one position.
 */
package app.feed

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.DiffCallback
import chat.adapters.ChatCustomAdAdapter
import chat.adapters.ChatDividerAdapter
import chat.adapters.ChatGuestMessageAdapter
import chat.adapters.ChatNoticeAdapter
import chat.adapters.ChatReplyMessageAdapter
import chat.adapters.ChatUserMessageAdapter
import chat.adapters.ChatUserReplyAdapter
import etalon.sports.ru.ObjectType
import feedback.ActionType
import feedback.ReactionType
import etalon.sports.ru.chat.domain.model.ChatMessageItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import placeholder.PlaceholderAdapter
import ui.feed.LoadingItem
import ui.feed.MixedItemAdapter

class ChatAdapter(
    isUserContent: (String?) -> Boolean,
    private val nextListener: (Long) -> Unit,
    private val prevListener: (Long) -> Unit,
    longTapListener: (ChatMessageItem, Int) -> Unit,
    reactionListener: (ActionType, ObjectType, String, ReactionType, Int) -> Unit,
    replyClickListener: (String?) -> Unit,
    onOpenProfileListener: (String?) -> Unit,
    onOpenUrl: (String) -> Unit,
    chatCustomAdClick: (String) -> Unit,
    chatCustomAdShow: () -> Unit,
    reportUserListener: (String?) -> Unit,
) : ListDelegationAdapter<MutableList<Any>>() {

    /**
     * Holds the position of the last handled bind and starts at -1. A higher new position counts
     * as moving toward the end of the list, and a lower one as moving toward the start.
     */
    private var currentScrollState = -1

    companion object {}

    init {
        // Starts empty so the methods below, which all reach the list through items?, change a
        // real list instead of silently doing nothing.
        items = mutableListOf()
        (delegatesManager as AdapterDelegatesManager<List<Any>>)
            .addDelegate(ChatGuestMessageAdapter(
                isUserContent,
                longTapListener,
                reactionListener,
                onOpenProfileListener,
                onOpenUrl,
                reportUserListener
            ))
            .addDelegate(ChatReplyMessageAdapter(
                isUserContent,
                longTapListener,
                reactionListener,
                replyClickListener,
                onOpenProfileListener,
                onOpenUrl,
                reportUserListener
            ))
            .addDelegate(ChatUserMessageAdapter(
                isUserContent,
                longTapListener,
                reactionListener,
                onOpenProfileListener,
                onOpenUrl
            ))
            .addDelegate(ChatUserReplyAdapter(
                isUserContent,
                longTapListener,
                reactionListener,
                replyClickListener,
                onOpenProfileListener,
                onOpenUrl
            ))
            .addDelegate(ChatCustomAdAdapter(chatCustomAdClick, chatCustomAdShow))
            .addDelegate(ChatDividerAdapter())
            .addDelegate(ChatNoticeAdapter())
            .addDelegate(MixedItemAdapter())
            .setFallbackDelegate(PlaceholderAdapter())
    }

    fun getChatMessage(position: Int): ChatMessageItem? {
        // Throws for an out-of-range position, and returns null when the item there is a loader or
        // another non-message object.
        return items?.get(position) as? ChatMessageItem
    }

    fun findMessageById(id: String?): ChatMessageItem? {
        return items?.filterIsInstance<ChatMessageItem>()?.find { it.id == id }
    }

    fun indexOfChatId(id: String?): Int {
        if (id == null) {
            return -1
        }

        // Searches the whole list, unlike indexOfMessage, and returns -1 both for a null id and
        // when nothing matches.
        return items?.indexOfFirst { it is ChatMessageItem && it.id == id } ?: -1
    }

    /**
     * True when a LoadingItem sits at either end. So one loader stops the other from being added,
     * and it also blocks paging in handlePageChange.
     */
    private fun hasProgressItem() = items?.any { it is LoadingItem } ?: false

    // Only the first 20 items are searched for an existing copy of the message.
    private fun indexOfMessage(item: Any?): Int {
        if (item !is ChatMessageItem) {
            return -1
        }

        // A copy at index 20 or later is not found, so upsertItem adds the message again at the
        // top.
        return items?.take(20)?.indexOfFirst { it is ChatMessageItem && it.id == item.id } ?: -1
    }

    private fun indexOfItem(item: Any?): Int {
        // Matches by equals, not by id, so it finds an object equal to one previously taken from
        // the list.
        return items?.indexOf(item) ?: -1
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // Deferred with post so that paging callbacks, which may change the list, run after
        // RecyclerView finishes binding. The captured position is the one bound now, even if the
        // list shifts before the runnable runs.
        holder.itemView.post { handlePageChange(position) }
    }

    fun upsertItem(item: Any) {
        // Example: an item whose id matches the message at index 3 replaces it there and refreshes
        // row 3. An id not found is inserted at 0, which shifts every row down by one.
        val index = indexOfMessage(item)
        if (index == -1) {
            items?.add(0, item)
            notifyItemInserted(0)
        } else {
            items?.set(index, item)
            notifyItemChanged(index)
        }
    }

    fun replaceItem(newItem: Any, oldItem: Any) {
        // The snapshot is taken before the change, because items is changed in place and DiffUtil
        // needs the old contents to compare against.
        val oldList = items?.toList()
        val index = indexOfItem(oldItem)
        // oldItem must be in the list, because otherwise indexOfItem returns -1 and set(-1)
        // throws.
        items?.set(index, newItem)
        // Move detection is off, so a reordering is reported as removals and insertions.
        DiffUtil
            .calculateDiff(DiffCallback(items ?: emptyList(), oldList ?: emptyList()), false)
            .dispatchUpdatesTo(this)
    }

    fun updateList(list: List<Any>) {
        val oldList = items?.toList() ?: emptyList()
        items?.clear()
        items?.addAll(list)
        val difDChatCallback = DiffCallback(items ?: emptyList(), oldList)
        DiffUtil
            .calculateDiff(difDChatCallback, false)
            .dispatchUpdatesTo(this)
    }

    private fun handlePageChange(position: Int) {
        when {
            // Next page: fires when the bound row is the prefetch row and the previous bound row
            // was lower. Example: 30 items give prefetch index 25, so binding 25 after 24 requests
            // the page after the last message.
            position == getPrefetchIndex() && this.currentScrollState < position && !hasProgressItem() -> {
                // A list with no message gives null, and requestPage ignores null.
                val lastItem = items?.findLast { it == null || it is ChatMessageItem } as ChatMessageItem?
                requestPage(lastItem, true)
            }

            // Previous page: fires when row 2 is bound after a higher row, that is, while
            // scrolling back toward the start of the list.
            position == 2 && this.currentScrollState > position && !hasProgressItem() -> {
                val firstItem = items?.find { it == null || it is ChatMessageItem } as ChatMessageItem?
                requestPage(firstItem, false)
            }
        }

        // Updated on every call, even when nothing was requested, so direction is always judged
        // against the last bound row.
        this.currentScrollState = position
    }

    // Forwards the boundary message's key to the next or previous page listener.
    private fun requestPage(message: ChatMessageItem?, isNext: Boolean) {
        if (message != null) {
            if (isNext) {
                nextListener.invoke(message.time)
            } else {
                prevListener.invoke(message.time)
            }
        }
    }

    fun markAsRead(position: Int) {
        (items?.get(position) as? ChatMessageItem)?.apply {
            hasRead = true
            notifyItemChanged(position)
        }
    }

    fun setBottomLoader(isProgress: Boolean) {
        // Checks for any loader, so a top loader also stops a bottom one from being added. Hiding
        // removes the last LoadingItem wherever it sits.
        val isLoaded = hasProgressItem()
        if (isProgress && !isLoaded) {
            items?.add(LoadingItem())
            notifyItemInserted(items?.lastIndex ?: 0)
        } else if (!isProgress && isLoaded) {
            val index = items?.indexOfLast { it is LoadingItem } ?: -1
            if (index != -1) {
                items?.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

    fun setTopLoader(isProgress: Boolean) {
        val isLoaded = hasProgressItem()
        if (isProgress && !isLoaded) {
            items?.add(0, LoadingItem())
            notifyItemInserted(0)
        } else if (!isProgress && isLoaded) {
            // Removes the first LoadingItem, which is the bottom one when only that loader exists.
            val index = items?.indexOfFirst { it is LoadingItem } ?: -1
            if (index != -1) {
                items?.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

    fun addReaction(
        inputUserReaction: ReactionType,
        chatId: String
    ) {
        // An unknown id returns early with no notification.
        val message = findMessageById(chatId) ?: return
        val pos = indexOfItem(message)

        message.reaction = inputUserReaction
        notifyItemChanged(pos)
    }

    fun addReactionWithCount(
        inputUserReaction: ReactionType,
        chatId: String,
        countDiff: Int
    ) {
        val message = findMessageById(chatId) ?: return
        val pos = indexOfItem(message)

        message.reaction = inputUserReaction
        // countDiff is added as given, so a count of 4 with countDiff -1 becomes 3.
        message.reactionCount += countDiff
        notifyItemChanged(pos)
    }

    fun updateMessage(chatMessage: ChatMessageItem) {
        val localMessage = findMessageById(chatMessage.id) ?: return
        val pos = indexOfItem(localMessage)
        // Only the text is copied from chatMessage, and the message is marked edited whether or
        // not the text changed.
        localMessage.text = chatMessage.text
        localMessage.isEdited = true
        notifyItemChanged(pos)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        // Returning true tells RecyclerView to recycle a holder even while it still has transient
        // state such as a running animation.
        return true
    }
}

// Position at which the next page is requested, five items before the end.
private fun ChatAdapter.getPrefetchIndex(): Int {
    val prefetchConstant = 5
    // With fewer than five items the index is negative and never matches a bound position. With
    // exactly five items it is 0, so the first bind, made while currentScrollState is -1, triggers
    // a next-page request.
    return itemCount - prefetchConstant
}
