package adapter

import androidx.recyclerview.widget.DiffUtil
import app.adapters.GameAdapter
import app.adapters.PlayerAdapter
import app.adapters.StatAdapter
import app.adapters.TeamAdapter
import o9.f_2
import placeholder.PlaceholderAdapter
import app.ui.DiffCallback

class MainItemsAdapter : f_2<MutableList<Any>>() {

    init {
        j = ArrayList()
        i
            .b(PlayerAdapter())
            .b(TeamAdapter())
            .b(GameAdapter())
            .b(StatAdapter())
            .k(PlaceholderAdapter())
    }

    fun setItems(list: List<Any>) {
        // Copy taken before clearing: j is refilled in place, and the diff needs the previous
        // items.
        val oldList = j?.toMutableList()
        j?.clear()
        j?.addAll(list)
        val diffCallbackMain = DiffCallback(j ?: emptyList(), oldList ?: emptyList())
        // With move detection off, a reordered item is dispatched as a removal plus an insertion.
        val diffResult = DiffUtil.calculateDiff(diffCallbackMain, false)
        diffResult.dispatchUpdatesTo(this)
    }
}
