/*
 * Adapter delegate that claims only the standing row whose team ID equals teamId, inflating
 * item_standing_team and binding it through OwnTeamViewHolder. StandingAdapter must try it before
 * StandingLineDelegate, which accepts every TeamStandingLineModel.
 */
package app.standing.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.standing.model.TeamStandingLineModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import standing.R

class OwnTeamDelegate(
  private val teamId: String,
  private val clickListener: (TeamStandingLineModel) -> Unit
) : AdapterDelegate<List<Any>>() {

  override fun isForViewType(items: List<Any>, position: Int): Boolean {
    // The is-check short-circuits before the cast, so items of other types return false instead of
    // throwing.
    return items[position] is TeamStandingLineModel && (items[position] as TeamStandingLineModel).team.id == this.teamId
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    return OwnTeamViewHolder(parent.inflate(R.layout.item_standing_team), clickListener)
  }

  override fun onBindViewHolder(
    items: List<Any>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    (holder as OwnTeamViewHolder).bind(items[position] as TeamStandingLineModel)
  }
}
