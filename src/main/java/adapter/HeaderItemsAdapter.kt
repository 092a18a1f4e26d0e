/*
 * Shows a list drawn by the tournament-header and banner delegates, tried in that order, with the
 * placeholder for anything else. setItems stores a copy of the caller's list, so later changes the
 * caller makes to that list do not reach the adapter without another call.
 */
package adapter

import androidx.recyclerview.widget.DiffUtil
import app.adapters.BannerAdapter
import app.adapters.TournamentHeaderDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import placeholder.PlaceholderAdapter
import app.ui.DiffCallback

class HeaderItemsAdapter : ListDelegationAdapter<List<Any>>() {

    init {
        items = ArrayList()
        delegatesManager
            .addDelegate(TournamentHeaderDelegate())
            .addDelegate(BannerAdapter())
            .setFallbackDelegate(PlaceholderAdapter())
    }

    fun setItems(list: List<Any>) {
        // Keep a copy of the previous items: clearing items in place would lose them.
        val oldList = items?.toMutableList()
        items = ArrayList(list)
        val diffCallbackMain = DiffCallback(items ?: emptyList(), oldList ?: emptyList())
        val diffResult = DiffUtil.calculateDiff(diffCallbackMain, false)
        diffResult.dispatchUpdatesTo(this)
    }
}
