package adapter

import androidx.recyclerview.widget.DiffUtil
import app.adapters.BannerAdapter
import o9.f_2
import placeholder.PlaceholderAdapter
import app.ui.DiffCallback

class FooterItemsAdapter : f_2<MutableList<Any>>() {

    init {
        j = ArrayList()
        i
            .b(BannerAdapter())
            .k(PlaceholderAdapter())
    }

    fun setItems(list: List<Any>) {
        // Old items are copied before j is cleared and refilled.
        val oldList = j?.toMutableList()
        j?.clear()
        j?.addAll(list)
        val diffCallbackMain = DiffCallback(j ?: emptyList(), oldList ?: emptyList())
        // false disables move detection; reorders become remove and insert.
        val diffResult = DiffUtil.calculateDiff(diffCallbackMain, false)
        diffResult.dispatchUpdatesTo(this)
    }
}
