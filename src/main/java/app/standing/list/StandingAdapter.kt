/*
 * Delegating adapter for the standings list that hands each item to the first delegate accepting
 * it and falls back to PlaceholderAdapter. submitList diffs against a copy of the previous list,
 * while addItem and clearItems send exact notifications.
 */
package app.standing.list

import androidx.recyclerview.widget.DiffUtil
import app.cache.CacheAdapter
import app.ui.DiffCallback
import etalon.sports.ru.standing.model.TeamStandingLineModel
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import placeholder.PlaceholderAdapter

class StandingAdapter(
  team: String,
  clickListener: (TeamStandingLineModel) -> Unit,
  onNotifyListener: (String) -> Unit
) : ListDelegationAdapter<List<Any>>() {

  init {
    this.items = mutableListOf()
    // Delegates are tried in the order added, so OwnTeamDelegate must precede
    // StandingLineDelegate, which would otherwise also claim the matching team's row.
    delegatesManager.addDelegate(OwnTeamDelegate(team, clickListener))
      .addDelegate(StandingLineDelegate(clickListener))
      .addDelegate(StandingHeaderDelegate())
      .addDelegate(CacheAdapter(onNotifyListener))
      .setFallbackDelegate(PlaceholderAdapter())
  }

  fun submitList(list: List<Any>) {
    // Copied before items is cleared, since items is refilled in place; otherwise the diff would compare
    // the new list with itself.
    val oldList = (this.items ?: emptyList()).toMutableList()
    this.items = list
    // Move detection is off, so a reordered row is dispatched as a removal plus an insertion.
    DiffUtil.calculateDiff(DiffCallback(this.items ?: emptyList(), oldList), false).dispatchUpdatesTo(this)
  }

  fun addItem(model: Model) {
    // The position is read before appending, so with 3 items the new one is inserted at 3.
    val position = this.items?.size ?: 0
    this.items = this.items.orEmpty() + model
    notifyItemInserted(position)
  }

  fun clearItems() {
    // The count is read before emptying, so the removed range covers every old row.
    val count = this.items?.size ?: 0
    this.items = emptyList()
    notifyItemRangeRemoved(0, count)
  }
}
