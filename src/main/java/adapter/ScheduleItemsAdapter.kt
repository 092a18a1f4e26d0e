/*
 * Shows a list drawn by two delegates, tried in registration order, with the placeholder for
 * anything else.
 */
package adapter

import androidx.recyclerview.widget.DiffUtil
import app.adapters.EventAdapter
import app.adapters.NewsAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import placeholder.PlaceholderAdapter
import app.ui.DiffCallback

class ScheduleItemsAdapter : ListDelegationAdapter<List<Any>>() {

    init {
        items = ArrayList()
        delegatesManager
            .addDelegate(EventAdapter())
            .addDelegate(NewsAdapter())
            .setFallbackDelegate(PlaceholderAdapter())
    }

    fun setItems(list: List<Any>) {
        // Snapshot first, since clearing items in place would otherwise lose the old items.
        val oldList = items?.toMutableList()
        items = ArrayList(list)
        // On the first call the old list is empty, so every new item is reported as an insertion;
        // an empty new list removes all rows.
        val diffCallbackMain = DiffCallback(items ?: emptyList(), oldList ?: emptyList())
        val diffResult = DiffUtil.calculateDiff(diffCallbackMain, false)
        diffResult.dispatchUpdatesTo(this)
    }
}
