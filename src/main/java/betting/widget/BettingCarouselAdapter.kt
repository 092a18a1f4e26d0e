/*
 * Shows bookmaker items through BettingDelegate and anything else through the PlaceholderAdapter
 * fallback. setItems replaces the backing list in place and lets DiffUtil send fine-grained change
 * notifications.
 */
package betting.widget

import androidx.recyclerview.widget.DiffUtil
import app.ui.DiffCallback
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import placeholder.PlaceholderAdapter

class BettingCarouselAdapter(
    bookmakerClickListener: (String) -> Unit,
    analyticsEvent: (Map<String, Any>) -> Unit
) : ListDelegationAdapter<MutableList<Any>>() {

    init {
        items = mutableListOf()
        delegatesManager
            .addDelegate(BettingDelegate(bookmakerClickListener, analyticsEvent))
            .setFallbackDelegate(PlaceholderAdapter())
    }

    fun setItems(newItems: List<Any>) {
        val oldItems = items?.toList() ?: listOf()
        items?.clear()
        items?.addAll(newItems)
        // The old list is copied before clear() because items is refilled in place; without that
        // copy both lists would match. The new list goes first to DiffCallback, and move detection
        // is off.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(items?.toList() ?: listOf(), oldItems), false)
        diffResult.dispatchUpdatesTo(this)
    }
}
