/*
 * Backs a list drawn by seven delegates plus a placeholder fallback, and each item goes to the
 * first delegate, in registration order, that accepts it. setItems copies the incoming list, diffs
 * it against the previous contents and notifies only the rows that changed.
 */
package adapter

import androidx.recyclerview.widget.DiffUtil
import app.adapters.CommentAdapter
import app.adapters.HeaderAdapter
import app.adapters.MediaAdapter
import app.adapters.QuoteAdapter
import app.adapters.ScoreAdapter
import app.adapters.TeamHeaderDelegate
import app.adapters.VideoAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import placeholder.PlaceholderAdapter
import app.ui.DiffCallback

class DetailItemsAdapter : ListDelegationAdapter<List<Any>>() {

    init {
        items = ArrayList()

        delegatesManager.addDelegate(ScoreAdapter())
            .addDelegate(HeaderAdapter())
            .addDelegate(CommentAdapter())
            .addDelegate(QuoteAdapter())
            .addDelegate(TeamHeaderDelegate())
            .addDelegate(VideoAdapter())
            .addDelegate(MediaAdapter())
            .setFallbackDelegate(PlaceholderAdapter())
    }

    fun setItems(list: List<Any>) {
        // The copy keeps the old items after items is cleared; a null items gives an empty old list.
        val oldList = (items ?: emptyList()).toMutableList()
        items = ArrayList(list)
        // DiffCallback gets the new list first and the previous one second, the same order every
        // adapter in this package uses.
        val diffCallbackMain = DiffCallback(items ?: emptyList(), oldList)
        val diffResult = DiffUtil.calculateDiff(diffCallbackMain, false)
        diffResult.dispatchUpdatesTo(this)
    }
}
