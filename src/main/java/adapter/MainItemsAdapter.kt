/*
 * Shows a list drawn by four delegates tried in registration order, with the placeholder catching
 * any item none accepts. Each setItems call replaces the contents with a copy and lets DiffUtil
 * work out the smallest set of notifications from the previous list.
 */
package adapter

import androidx.recyclerview.widget.DiffUtil
import app.adapters.GameAdapter
import app.adapters.PlayerAdapter
import app.adapters.StatAdapter
import app.adapters.TeamAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import placeholder.PlaceholderAdapter
import app.ui.DiffCallback

class MainItemsAdapter : ListDelegationAdapter<List<Any>>() {

    init {
        items = ArrayList()
        delegatesManager
            .addDelegate(PlayerAdapter())
            .addDelegate(TeamAdapter())
            .addDelegate(GameAdapter())
            .addDelegate(StatAdapter())
            .setFallbackDelegate(PlaceholderAdapter())
    }

    fun setItems(list: List<Any>) {
        // Copy taken before clearing: items is refilled in place, and the diff needs the previous
        // items.
        val oldList = items?.toMutableList()
        items = ArrayList(list)
        val diffCallbackMain = DiffCallback(items ?: emptyList(), oldList ?: emptyList())
        // The diff is computed synchronously on the calling thread, so a very long list costs time
        // there.
        val diffResult = DiffUtil.calculateDiff(diffCallbackMain, false)
        diffResult.dispatchUpdatesTo(this)
    }
}
