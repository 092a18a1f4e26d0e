package adapter

import androidx.recyclerview.widget.DiffUtil
import app.adapters.ClickableItemDelegate
import app.adapters.HighlightedItemDelegate
import model.PlayerTeamModel
import o9.f_2
import placeholder.PlaceholderAdapter
import app.ui.DiffCallback

/**
 * The same click listener goes to both delegates; the adapter does not keep it.
 */
class ClickOnlyItemsAdapter(clickListener: (data: PlayerTeamModel) -> Unit) : f_2<MutableList<Any>>() {

    init {
        j = ArrayList()
        i
            .b(HighlightedItemDelegate(clickListener))
            .b(ClickableItemDelegate(clickListener))
            .k(PlaceholderAdapter())
    }

    fun setItems(list: List<Any>) {
        // The previous items are copied before j is cleared in place.
        val oldList = (j ?: emptyList()).toMutableList()
        j?.clear()
        j?.addAll(list)
        val diffCallbackMain = DiffCallback(j ?: emptyList(), oldList)
        // Moves are not detected; a reorder appears as removal and insertion.
        val diffResult = DiffUtil.calculateDiff(diffCallbackMain, false)
        diffResult.dispatchUpdatesTo(this)
    }
}
