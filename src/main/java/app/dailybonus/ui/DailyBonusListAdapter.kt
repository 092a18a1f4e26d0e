/*
 * Shows bonus items through a single delegate. On each submitList call it replaces the contents of
 * its own mutable list in place, then dispatches the DiffUtil changes between the old and new
 * contents.
 */
package app.dailybonus.ui

import androidx.recyclerview.widget.DiffUtil
import bd.BonusItem
import adapter.BaseListViewModel

class DailyBonusListAdapter(
    prizeClickListener: (BonusItem) -> Unit,
    showDividers: Boolean,
) : BaseListViewModel<MutableList<BonusItem>>() {

    init {
        items = mutableListOf()
        delegatesManager.addDelegate(
            DailyBonusPrizeAdapterDelegate(
                prizeClickListener = prizeClickListener,
                showDividers = showDividers,
            )
        )
    }

    fun submitList(list: List<BonusItem>) {
        // The list is copied before clearing because items is changed in place. Without the copy,
        // the old list would match the new one and no updates would be dispatched.
        val oldList = items?.toList()
        items?.clear()
        items?.addAll(list)

        val newList = items.orEmpty()

        // Move detection is off. For example, old days 1 to 3 and new days 1 to 4, with the first
        // three equal, dispatch one insert at position 3.
        DiffUtil.calculateDiff(
            DailyBonusDiffCallback(
                newItems = newList,
                oldItems = oldList.orEmpty()
            ),
            false
        ).dispatchUpdatesTo(this)
    }

}
