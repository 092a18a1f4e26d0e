package app.standing.list

import androidx.recyclerview.widget.DiffUtil
import app.cache.CacheAdapter
import app.ui.DiffCallback
import etalon.sports.ru.standing.model.TeamStandingLineModel
import o9.f_2
import placeholder.PlaceholderAdapter

class StandingAdapter(
  team: String,
  clickListener: (TeamStandingLineModel) -> Unit,
  onNotifyListener: (String) -> Unit
) : f_2<List<Any>>() {

  init {
    this.j = mutableListOf()
    // OwnTeamDelegate also accepts the own team's row, which StandingLineDelegate would match too,
    // so it is added first.
    i.b(OwnTeamDelegate(team, clickListener))
      .b(StandingLineDelegate(clickListener))
      .b(StandingHeaderDelegate())
      .b(CacheAdapter(onNotifyListener))
      .k(PlaceholderAdapter())
  }

  fun submitList(list: List<Any>) {
    // Copied before j is cleared, since j is refilled in place; otherwise the diff would compare
    // the new list with itself.
    val oldList = (this.j ?: emptyList()).toMutableList()
    this.j?.clear()
    this.j?.addAll(list)
    DiffUtil.calculateDiff(DiffCallback(this.j ?: emptyList(), oldList), false).dispatchUpdatesTo(this)
  }

  fun addItem(model: Model) {
    // Read before adding: with 5 items the new one lands at 5.
    val position = this.j?.size ?: 0
    this.j?.add(model)
    notifyItemInserted(position)
  }

  fun clearItems() {
    // Read before clearing, or the count would be 0.
    val count = this.j?.size ?: 0
    this.j?.clear()
    notifyItemRangeRemoved(0, count)
  }
}
