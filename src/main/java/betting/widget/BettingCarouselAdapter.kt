package betting.widget

import androidx.recyclerview.widget.DiffUtil
import app.ui.DiffCallback
import o9.f_2
import placeholder.PlaceholderAdapter

class BettingCarouselAdapter(
    bookmakerClickListener: (String) -> Unit,
    analyticsEvent: (Map<String, Any>) -> Unit
) : f_2<MutableList<Any>>() {

    init {
        j = mutableListOf()
        i
            .b(BettingDelegate(bookmakerClickListener, analyticsEvent))
            .k(PlaceholderAdapter())
    }

    fun setItems(items: List<Any>) {
        // Copy taken before clear(); the list is mutated in place, so without the copy the diff
        // would compare the list with itself.
        val oldItems = j?.toList() ?: listOf()
        j?.clear()
        j?.addAll(items)
        // false turns off move detection, so reordered items are dispatched as removals plus
        // insertions.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(j?.toList() ?: listOf(), oldItems), false)
        diffResult.dispatchUpdatesTo(this)
    }
}
