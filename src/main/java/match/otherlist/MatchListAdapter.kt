package match.otherlist

import androidx.recyclerview.widget.DiffUtil
import app.ui.DiffCallback
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import placeholder.PlaceholderAdapter

/**
 * Adapter for the list of other tournaments' matches
 */
class MatchListAdapter(
    onClickMatchListener: (String) -> Unit
) : ListDelegationAdapter<List<Any>>() {

    init {
        // Starts as an empty list, so setItems always has a list to clear and refill.
        items = mutableListOf()
        delegatesManager
            .addDelegate(ResultMatchDelegate(onClickMatchListener))
            .addDelegate(LiveMatchAdapter(onClickMatchListener = onClickMatchListener))
            .addDelegate(PostponedMatchAdapter(onClickMatchListener = onClickMatchListener))
            .addDelegate(CanceledMatchAdapter(onClickMatchListener = onClickMatchListener))
            .addDelegate(FutureMatchAdapter(onClickMatchListener = onClickMatchListener))
            .addDelegate(CancelledMatchDelegate(onClickMatchListener = onClickMatchListener))
            .setFallbackDelegate(PlaceholderAdapter())
    }

    override fun setItems(list: List<Any>?) = with(items) {
        // The copy must be taken before clearing, because items is refilled in place and the diff
        // needs the previous contents.
        val oldList = items?.toMutableList()
        items = ArrayList(list.orEmpty())
        // Move detection is off, so a reordered item is sent as a removal plus an insertion.
        DiffUtil.calculateDiff(DiffCallback(items ?: emptyList(), oldList ?: emptyList()), false).dispatchUpdatesTo(this@MatchListAdapter)
    }
}
