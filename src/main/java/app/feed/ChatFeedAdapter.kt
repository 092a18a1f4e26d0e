/*
 * Shows a chat feed in a RecyclerView where each item type goes to its own delegate: open chats,
 * system messages, header banners and adaptive banners, with a placeholder for anything else.
 * updateItems refills the list in place and dispatches a diff. As rows are bound further down than
 * ever before, ids of open chat items are collected and passed to onScrollViewListener at every
 * position divisible by 4, then cleared. clearIds and getIds let the caller reach ids that have
 * not yet been passed on.
 */
package app.feed

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ads4.Ads
import chat.adapters.ChatOpenChatAdapter
import chat.adapters.ChatSystemMessageAdapter
import etalon.sports.ru.chat.domain.model.ChatOpenChatItem
import com.google.android.gms.ads.AdSize
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import placeholder.PlaceholderAdapter
import ui.ads.AdaptiveBannerAdapter
import ui.ads.HeaderBannerAdapter
import app.ui.DiffCallback

/**
 * фид чатов
 * */
internal class ChatFeedAdapter constructor(
    openChatListener: (String, String) -> Unit,
    private val onScrollViewListener: (ArrayList<String>) -> Unit
) :
    ListDelegationAdapter<MutableList<Any>>() {

    /**
     * Starts at -1 so the first bound row, at position 0, counts as newly seen.
     */
    private var maxPosition = -1
    private val pendingIds = arrayListOf<String>()

    /**
     * The same ad label is passed to both banner delegates.
     */
    private val chatId: String = Ads.adLanguageLabel

    /** для баннеров */
    private val adSizes = arrayOf(AdSize.BANNER, AdSize.LARGE_BANNER, AdSize.FLUID)

    init {
        items = mutableListOf()
        (delegatesManager as AdapterDelegatesManager<List<Any>>)
            .addDelegate(ChatOpenChatAdapter(openChatListener))
            .addDelegate(ChatSystemMessageAdapter())
            .addDelegate(HeaderBannerAdapter({ FANCHAT_KEY }, chatId, *adSizes))
            .addDelegate(AdaptiveBannerAdapter({ FANCHAT_KEY }, chatId))
            .setFallbackDelegate(PlaceholderAdapter())
    }

    fun clearIds() {
        pendingIds.clear()
    }

    /**
     * Returns the live list, not a copy, so later binds and clears change what the caller holds.
     */
    fun getIds(): ArrayList<String> = pendingIds

    fun updateItems(list: List<Any>) {
        // Copy before clearing, because items is cleared and refilled in place; without the copy the
        // diff would compare the new list with itself.
        val oldList = items?.toList()
        items?.clear()
        items?.addAll(list)
        DiffUtil.calculateDiff(
            DiffCallback(items ?: emptyList(), oldList ?: emptyList()), false
        ).dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        super.onBindViewHolder(holder, position, payloads)

        val adapterPosition = holder.adapterPosition
        // Only positions beyond the furthest one seen so far are counted, so scrolling back up
        // collects no id twice.
        if (maxPosition < adapterPosition) {
            maxPosition = adapterPosition
            (items ?: emptyList())[adapterPosition].let { item ->
                if (item is ChatOpenChatItem) {
                    pendingIds.add(item.id)
                }

                // For example, binding rows 0 to 5 passes on the id from row 0 at once, then the
                // ids from rows 1 to 4 at row 4, and keeps row 5 pending. The listener gets this
                // same list object, which is emptied as soon as it returns.
                if (maxPosition % 4 == 0) { // hand over collected ids every 4th position
                    onScrollViewListener(pendingIds)
                    pendingIds.clear()
                }
            }
        }
    }

    companion object {
        private const val FANCHAT_KEY = "fanchat"
    }

}
