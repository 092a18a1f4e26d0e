/*
 * Binds an ordinary standing row from a TeamStandingLineModel, filling the same fields as
 * OwnTeamViewHolder but adding alternating row colours and a desaturated logo. As in that holder,
 * the click listener is attached once and reads the lateinit item at click time, so it reports the
 * latest bind, and bind must precede any click.
 */
package app.standing.list

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.isEven
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.standing.databinding.ItemStandingListBinding
import etalon.sports.ru.standing.model.TeamStandingLineModel
import app.remoteconfig.RemoteConfig
import standing.R
import standings.label.getTeamTitle
import standings.label.getZoneColor

class StandingLineViewHolder(
  itemView: View,
  clickListener: (TeamStandingLineModel) -> Unit
) : RecyclerView.ViewHolder(itemView) {

  private val viewBinding: ItemStandingListBinding by viewBinding { ItemStandingListBinding.bind(it.itemView) }
  private lateinit var item: TeamStandingLineModel

  init {
    viewBinding.root.setOnClickListener { clickListener(item) }
  }

  fun bind(model: TeamStandingLineModel) {
    item = model
    with(viewBinding) {
      // Alternate row backgrounds
      if (adapterPosition.isEven()) {
        container.setBackgroundResource(R.color.standing_row_even)
      } else {
        container.setBackgroundResource(R.color.standing_row_odd)
      }

      // An empty zone hides the label, yet its background is still set.
      label.visibility = if (model.zone.length > 0) View.VISIBLE else View.GONE
      label.setBackgroundResource(model.getZoneColor())
      formView.setItems(model.team.lastMatches?.map { it.result } ?: emptyList())
      tvPlace.text = model.place.toString()
      tvTeamName.text = model.team.name
      imgTeam.loadImage(model.getTeamTitle(RemoteConfig.isSwitchEnabled()))
      // Team logo is shown in grayscale
      imgTeam.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
      tvGames.text = model.games.toString()
      tvWins.text = model.wins.toString()
      tvDraws.text = model.draws.toString()
      tvLosses.text = model.losses.toString()
      tvPoints.text = model.points.toString()
      tvGoals.text = itemView.context.getString(R.string.standing_goals, model.goalsScored, model.goalsConceded)
    }
  }
}
