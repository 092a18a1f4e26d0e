/*
 * Binds the standing row picked by OwnTeamDelegate from a TeamStandingLineModel. The click
 * listener is attached once in init and reads the item field at click time, so each click reports
 * the model from the latest bind. bind must run before any click, or reading the lateinit item
 * throws.
 */
package app.standing.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.standing.databinding.ItemStandingTeamBinding
import etalon.sports.ru.standing.model.TeamStandingLineModel
import app.remoteconfig.RemoteConfig
import standing.R
import standings.label.getTeamTitle
import standings.label.getZoneColor

class OwnTeamViewHolder(
  itemView: View,
  clickListener: (TeamStandingLineModel) -> Unit
) : RecyclerView.ViewHolder(itemView) {

  private val viewBinding: ItemStandingTeamBinding by viewBinding { ItemStandingTeamBinding.bind(it.itemView) }
  private lateinit var item: TeamStandingLineModel

  init {
    viewBinding.root.setOnClickListener { clickListener(item) }
  }

  fun bind(model: TeamStandingLineModel) {
    item = model
    with(viewBinding) {
      // An empty zone hides the label, but its background is still set from getZoneColor.
      label.visibility = if (model.zone.length > 0) View.VISIBLE else View.GONE
      label.setBackgroundResource(model.getZoneColor())
      // A null lastMatches passes an empty list, so every bind calls setItems.
      formView.setItems(model.team.lastMatches?.map { it.result } ?: emptyList())
      tvPlace.text = model.place.toString()
      tvTeamName.text = model.team.name
      imgTeam.loadImage(model.getTeamTitle(RemoteConfig.isSwitchEnabled()))
      tvGames.text = model.games.toString()
      tvWins.text = model.wins.toString()
      tvDraws.text = model.draws.toString()
      tvLosses.text = model.losses.toString()
      tvPoints.text = model.points.toString()
      // standing_goals receives goalsScored and goalsConceded in that argument order.
      tvGoals.text = itemView.context.getString(R.string.standing_goals, model.goalsScored, model.goalsConceded)
    }
  }
}
