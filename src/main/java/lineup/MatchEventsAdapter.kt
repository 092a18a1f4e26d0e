/*
 * Feeds a mixed list of match rows to a RecyclerView: the constructor registers one delegate per
 * row model, sharing the callbacks, and updateItems replaces the list and dispatches only the
 * differences.
 */
package lineup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.cache.CacheAdapter
import app.lineup.LineupPlayerEntity
import adapter.BaseListViewModel
import placeholder.PlaceholderAdapter
import app.ui.DiffCallback

class MatchEventsAdapter(
    onNotifyListener: (String) -> Unit,
    onClickPlayer: (LineupPlayerEntity?) -> Unit,
) : BaseListViewModel<List<Any>>() {

    init {
        items = mutableListOf()
        // Each row goes to whichever registered delegate claims its model; rows no delegate claims
        // use the placeholder.
        delegatesManager
            .addDelegate(CacheAdapter(onNotifyListener))
            .addDelegate(MatchSummaryLabelDelegate())
            .addDelegate(MatchPlayerDelegate(onClickPlayer))
            .addDelegate(SubstitutionAdapter(onClickPlayer))
            .addDelegate(FormationHeaderAdapter())
            .addDelegate(FormationItemAdapter(onClickPlayer))
            .addDelegate(MatchGoalDelegate())
            .addDelegate(FormationDividerAdapter())
            .setFallbackDelegate(PlaceholderAdapter())
    }

    fun updateItems(list: List<Any>) {
        // The copy is needed because clear() empties this same list; without it the diff would
        // compare the new list with itself and report no changes.
        val previousItems = items?.toList().orEmpty()
        (items as MutableList<Any>?)?.clear()
        (items as MutableList<Any>?)?.addAll(list)
        DiffUtil.calculateDiff(DiffCallback(items.orEmpty(), previousItems), false)
            .dispatchUpdatesTo(this)
    }

    /**
     * Returning true lets RecyclerView recycle a holder even while it still has transient state,
     * such as a running animation.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }
}
