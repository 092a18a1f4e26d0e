/*
 * Renders clickable rows through two delegates that share one click listener, and the placeholder
 * catches any item neither accepts; setItems swaps in a copied list and dispatches a diff against
 * the previous contents.
 */
package adapter

import androidx.recyclerview.widget.DiffUtil
import app.adapters.ClickableItemDelegate
import app.adapters.HighlightedItemDelegate
import model.PlayerTeamModel
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import placeholder.PlaceholderAdapter
import app.ui.DiffCallback

class ClickOnlyItemsAdapter(clickListener: (data: PlayerTeamModel) -> Unit) : ListDelegationAdapter<List<Any>>() {

    init {
        items = ArrayList()
        // The delegates are tried in registration order, so an item both delegates accept is drawn
        // as highlighted.
        delegatesManager
            .addDelegate(HighlightedItemDelegate(clickListener))
            .addDelegate(ClickableItemDelegate(clickListener))
            .setFallbackDelegate(PlaceholderAdapter())
    }

    fun setItems(list: List<Any>) {
        // The previous items are copied before items is cleared in place.
        val oldList = (items ?: emptyList()).toMutableList()
        items = ArrayList(list)
        val diffCallbackMain = DiffCallback(items ?: emptyList(), oldList)
        // Move detection is off, so a reordered item is reported as a removal plus an insertion.
        val diffResult = DiffUtil.calculateDiff(diffCallbackMain, false)
        diffResult.dispatchUpdatesTo(this)
    }
}
