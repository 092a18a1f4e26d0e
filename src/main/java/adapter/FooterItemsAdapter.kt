/*
 * Shows a list whose items the banner delegate draws, or the placeholder when the banner delegate
 * does not accept them; setItems replaces the list and diffs it against the old one.
 */
package adapter

import androidx.recyclerview.widget.DiffUtil
import app.adapters.BannerAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import placeholder.PlaceholderAdapter
import app.ui.DiffCallback

class FooterItemsAdapter : ListDelegationAdapter<List<Any>>() {

    init {
        items = ArrayList()
        delegatesManager
            .addDelegate(BannerAdapter())
            .setFallbackDelegate(PlaceholderAdapter())
    }

    fun setItems(list: List<Any>) {
        // Old items are copied before items is cleared and refilled.
        val oldList = items?.toMutableList()
        items = ArrayList(list)
        val diffCallbackMain = DiffCallback(items ?: emptyList(), oldList ?: emptyList())
        val diffResult = DiffUtil.calculateDiff(diffCallbackMain, false)
        // This pushes the computed insertions, removals and changes to the adapter as notify
        // calls, so it belongs on the main thread.
        diffResult.dispatchUpdatesTo(this)
    }
}
