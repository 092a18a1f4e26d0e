package match.otherlist

import androidx.recyclerview.widget.DiffUtil
import app.ui.DiffCallback
import o9.f_2
import placeholder.PlaceholderAdapter

/**
 * Adapter for the list of other tournaments' matches
 */
class MatchListAdapter(
    onClickMatchListener: (String) -> Unit
) : f_2<MutableList<Any>>() {

    init {
        // Starts as an empty list, so setItems always has a list to clear and refill.
        j = mutableListOf()
        i
            .b(ResultMatchDelegate(onClickMatchListener))
            .b(LiveMatchAdapter(onClickMatchListener = onClickMatchListener))
            .b(PostponedMatchAdapter(onClickMatchListener = onClickMatchListener))
            .b(CanceledMatchAdapter(onClickMatchListener = onClickMatchListener))
            .b(FutureMatchAdapter(onClickMatchListener = onClickMatchListener))
            .b(CancelledMatchDelegate(onClickMatchListener = onClickMatchListener))
            .k(PlaceholderAdapter())
    }

    fun setItems(list: List<Any>) = with(j) {
        // The copy must be taken before clearing, because j is refilled in place and the diff
        // needs the previous contents.
        val oldList = j?.toMutableList()
        j?.clear()
        j?.addAll(list)
        // Move detection is off, so a reordered item is sent as a removal plus an insertion.
        DiffUtil.calculateDiff(DiffCallback(j ?: emptyList(), oldList ?: emptyList()), false).dispatchUpdatesTo(this@MatchListAdapter)
    }
}
