package adapter

import androidx.recyclerview.widget.DiffUtil
import app.adapters.EventAdapter
import app.adapters.NewsAdapter
import o9.f_2
import placeholder.PlaceholderAdapter
import app.ui.DiffCallback

class ScheduleItemsAdapter : f_2<MutableList<Any>>() {

    init {
        j = ArrayList()
        i
            .b(EventAdapter())
            .b(NewsAdapter())
            .k(PlaceholderAdapter())
    }

    fun setItems(list: List<Any>) {
        // Snapshot first, since clearing j in place would otherwise lose the old items.
        val oldList = j?.toMutableList()
        j?.clear()
        j?.addAll(list)
        val diffCallbackMain = DiffCallback(j ?: emptyList(), oldList ?: emptyList())
        // Passing false skips move detection, so reorders become remove and insert.
        val diffResult = DiffUtil.calculateDiff(diffCallbackMain, false)
        diffResult.dispatchUpdatesTo(this)
    }
}
