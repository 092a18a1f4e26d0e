/*
 * Renders a mixed list in which each item is drawn by the first registered delegate that accepts
 * it, and the placeholder takes any item none accepts; setItems swaps in a copy of the new list
 * and diffs it against the previous one.
 */
package adapter

import androidx.recyclerview.widget.DiffUtil
import app.cache.CacheAdapter
import app.adapters.CompactItemDelegate
import model.PlayerTeamModel
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import placeholder.PlaceholderAdapter
import app.ui.DiffCallback

class ClickItemsAdapter(clickListener: (data: PlayerTeamModel) -> Unit,
                        onNotifyListener: (id: String) -> Unit) : ListDelegationAdapter<List<Any>>() {

    init {
        items = ArrayList()
        // The delegates are tried in the order they are added, so an item both accept is drawn by
        // CompactItemDelegate, not CacheAdapter.
        delegatesManager
            .addDelegate(CompactItemDelegate(clickListener))
            .addDelegate(CacheAdapter(onNotifyListener))
            .setFallbackDelegate(PlaceholderAdapter())
    }

    fun setItems(list: List<Any>) {
        val oldList = (items ?: emptyList()).toMutableList()
        items = ArrayList(list)
        val diffCallbackMain = DiffCallback(items ?: emptyList(), oldList)
        val diffResult = DiffUtil.calculateDiff(diffCallbackMain, false)
        diffResult.dispatchUpdatesTo(this)
    }
}
