/*
 * Holds the mixed statistics rows and sends each one to the delegate that claims its type. The
 * registered delegates are cache, possession, important-value and bar rows, and items no delegate
 * claims go to PlaceholderAdapter. updateItems replaces the contents and dispatches a DiffUtil
 * result.
 */
package app.match.statistic

import androidx.recyclerview.widget.DiffUtil
import app.cache.CacheAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import placeholder.PlaceholderAdapter
import app.ui.DiffCallback

class StatisticAdapter(onNotifyListener: (String) -> Unit) : ListDelegationAdapter<MutableList<Any>>() {

    init {
        // The list starts empty and is changed in place by updateItems.
        items = ArrayList()
        delegatesManager.addDelegate(CacheAdapter(onNotifyListener))
        delegatesManager.addDelegate(MatchStatisticPossessionDelegate())
        delegatesManager.addDelegate(ValueStatisticDelegate())
        delegatesManager.addDelegate(BarStatisticDelegate())
        delegatesManager.setFallbackDelegate(PlaceholderAdapter())
    }

    fun updateItems(list: List<Any>) {
        // The old rows are copied before the clear, because items is the same list that gets
        // refilled. Without the copy the diff would compare the new rows with themselves.
        val oldItems = items?.toList() ?: emptyList()

        items?.clear()
        items?.addAll(list)
        // Passing false turns off move detection, so reordered rows appear as removals plus
        // insertions.
        val diff = DiffUtil.calculateDiff(
            DiffCallback(
                items ?: emptyList(),
                oldItems
            ),
            false
        )
        diff.dispatchUpdatesTo(this)
    }
}
