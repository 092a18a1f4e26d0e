/*
 * Supplies DiffUtil with the two list sizes and compares elements by plain equals, for both item
 * identity and item content.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil

/**
 * Note the argument order: the new list comes first and the old list second.
 */
class DiffCallback(private val newData: List<Any>, private val oldData: List<Any>) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldData.size
    }

    override fun getNewListSize(): Int {
        return newData.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldData[oldItemPosition] == newData[newItemPosition]
    }

    /**
     * Identity uses the same equals test as content, so an edited element counts as removed and
     * re-inserted, not changed.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldData[oldItemPosition] == newData[newItemPosition]
    }
}
