package adapter

import androidx.recyclerview.widget.DiffUtil
import app.adapters.BannerAdapter
import app.adapters.TournamentHeaderDelegate
import o9.f_2
import placeholder.PlaceholderAdapter
import app.ui.DiffCallback

class HeaderItemsAdapter : f_2<MutableList<Any>>() {

    init {
        j = ArrayList()
        i
            .b(TournamentHeaderDelegate())
            .b(BannerAdapter())
            .k(PlaceholderAdapter())
    }

    fun setItems(list: List<Any>) {
        // Keep a copy of the previous items: clearing j in place would lose them.
        val oldList = j?.toMutableList()
        j?.clear()
        j?.addAll(list)
        val diffCallbackMain = DiffCallback(j ?: emptyList(), oldList ?: emptyList())
        // No move detection: reordered items are dispatched as removals and insertions.
        val diffResult = DiffUtil.calculateDiff(diffCallbackMain, false)
        diffResult.dispatchUpdatesTo(this)
    }
}
