package lineup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.cache.CacheAdapter
import app.lineup.LineupPlayerEntity
import o9.f_2
import placeholder.PlaceholderAdapter
import app.ui.DiffCallback

class MatchEventsAdapter(
    onNotifyListener: (String) -> Unit,
    onClickPlayer: (LineupPlayerEntity?) -> Unit,
) : f_2<List<Any>>() {

    init {
        j = mutableListOf()
        i
            .b(CacheAdapter(onNotifyListener))
            .b(MatchSummaryLabelDelegate())
            .b(MatchPlayerDelegate(onClickPlayer))
            .b(SubstitutionAdapter(onClickPlayer))
            .b(FormationHeaderAdapter())
            .b(FormationItemAdapter(onClickPlayer))
            .b(MatchGoalDelegate())
            .b(FormationDividerAdapter())
            .k(PlaceholderAdapter())
    }

    fun updateItems(list: List<Any>) {
        // Snapshot taken before clearing, because the same list is changed in place and the diff
        // needs the old items.
        val previousItems = j?.toList().orEmpty()
        (j as MutableList<Any>?)?.clear()
        (j as MutableList<Any>?)?.addAll(list)
        DiffUtil.calculateDiff(DiffCallback(j.orEmpty(), previousItems), false)
            .dispatchUpdatesTo(this)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        // Returning true lets RecyclerView reuse a holder even while it still has transient state.
        return true
    }
}
