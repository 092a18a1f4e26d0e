/*
 * Delegate that accepts every TeamStandingLineModel and binds it into a StandingLineViewHolder
 * built from item_standing_list. StandingAdapter registers it after OwnTeamDelegate, so the
 * matching team's row is taken there first.
 */
package app.standing.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.standing.model.TeamStandingLineModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import standing.R

class StandingLineDelegate(
  private val clickListener: (TeamStandingLineModel) -> Unit
) : AdapterDelegate<List<Any>>() {

  override fun isForViewType(items: List<Any>, position: Int): Boolean {
    return items[position] is TeamStandingLineModel
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    return StandingLineViewHolder(parent.inflate(R.layout.item_standing_list), clickListener)
  }

  /**
   * The casts hold because isForViewType admits only TeamStandingLineModel and onCreateViewHolder
   * builds only StandingLineViewHolder.
   */
  override fun onBindViewHolder(
    items: List<Any>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    (holder as StandingLineViewHolder).bind(items[position] as TeamStandingLineModel)
  }
}
