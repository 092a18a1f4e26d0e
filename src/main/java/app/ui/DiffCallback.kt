package app.ui

import androidx.recyclerview.widget.f_2

/**
 * The new list comes first and the old list second in the constructor.
 */
class DiffCallback(private val newData: List<Any>, private val oldData: List<Any>) :
    f_2.b_2() {
    override fun e(): Int {
        return oldData.size
    }

    override fun d(): Int {
        return newData.size
    }

    /**
     * Both checks use equals, so items without content-based equals match only by identity.
     */
    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldData[oldItemPosition] == newData[newItemPosition]
    }

    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldData[oldItemPosition] == newData[newItemPosition]
    }
}
