package app.standing.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.standing.model.TeamStandingLineModel
import o9.d_2
import standing.R

class StandingLineDelegate(
  private val clickListener: (TeamStandingLineModel) -> Unit
) : d_2<List<Any>>() {

  override fun a(items: List<Any>, position: Int): Boolean {
    // Matches every TeamStandingLineModel, including the own team's row.
    return items[position] is TeamStandingLineModel
  }

  override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
    return StandingLineViewHolder(parent.inflate(R.layout.item_standing_list), clickListener)
  }

  /**
   * The casts rely on a having matched this position and c having created the holder.
   */
  override fun b(
    items: List<Any>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    (holder as StandingLineViewHolder).bind(items[position] as TeamStandingLineModel)
  }
}
