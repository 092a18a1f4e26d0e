/*
 * Compares two lists of bonus items for DiffUtil: items with the same day count as one row, and
 * that row is redrawn when the two items are not equal.
 */
package app.dailybonus.ui

import androidx.recyclerview.widget.DiffUtil
import bd.BonusItem

internal class DailyBonusDiffCallback(
    private val newItems: List<BonusItem>,
    private val oldItems: List<BonusItem>,
) : DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Day is the identity key, so two items that share a day in one list look like the same
        // row.
        return oldItems[oldItemPosition].day == newItems[newItemPosition].day
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }
}
