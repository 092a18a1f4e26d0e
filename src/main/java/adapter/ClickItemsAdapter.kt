package adapter

import androidx.recyclerview.widget.DiffUtil
import app.cache.CacheAdapter
import app.adapters.CompactItemDelegate
import model.PlayerTeamModel
import o9.f_2
import placeholder.PlaceholderAdapter
import app.ui.DiffCallback

/**
 * The listeners are plain constructor parameters, handed to the delegates; the adapter keeps no
 * reference.
 */
class ClickItemsAdapter(clickListener: (data: PlayerTeamModel) -> Unit,
                        onNotifyListener: (id: String) -> Unit) : f_2<MutableList<Any>>() {

    init {
        j = ArrayList()
        i
            .b(CompactItemDelegate(clickListener))
            .b(CacheAdapter(onNotifyListener))
            .k(PlaceholderAdapter())
    }

    fun setItems(list: List<Any>) {
        // Copy before clearing so the diff still sees the previous items.
        val oldList = (j ?: emptyList()).toMutableList()
        j?.clear()
        j?.addAll(list)
        val diffCallbackMain = DiffCallback(j ?: emptyList(), oldList)
        // false skips move detection, so reorders become remove and insert.
        val diffResult = DiffUtil.calculateDiff(diffCallbackMain, false)
        diffResult.dispatchUpdatesTo(this)
    }
}
