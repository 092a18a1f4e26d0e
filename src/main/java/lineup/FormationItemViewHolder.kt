/*
 * Renders one line of players in a formation. bind clears the row container, then for each
 * MatchLineupModel inflates a fresh player view, fills it through bindItem and appends it.
 * bindItem sets the avatar, jersey number, surname, goal and card icons, team-dependent
 * backgrounds, a substitution icon and side margins. Each player view also gets a click listener
 * that passes that player to onClickPlayer. Margins are read from dimension resources once per
 * holder, and the inflater comes from the holder's context.
 */
package lineup

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.lineup.LineupPlayerEntity
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.getDimenPixels
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.match.R
import app.ui.binding3.ConstraintNineViewBinding
import etalon.sports.ru.match.databinding.ItemMatchFormationItemBinding

class FormationItemViewHolder(
    view: View,
    private val onClickPlayer: (LineupPlayerEntity?) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemMatchFormationItemBinding by viewBinding { viewHolder -> ItemMatchFormationItemBinding.bind(viewHolder.itemView) }

    /**
     * Margins depend on row size. A row with more than four players gets marginLarge on both sides
     * of each player's first view, and a row of four or fewer gets marginSmall.
     */
    private val marginLarge = itemView.getDimenPixels(R.dimen.margin_large)
    private val marginSmall = itemView.getDimenPixels(R.dimen.margin_small)

    private val layoutInflater = LayoutInflater.from(view.context)

    fun bind(model: MatchFormationItemModel) {
        viewBinding.contentLayout.run {
            // Holders are reused across rows, so old player views must be removed first. Otherwise
            // a rebind would append to the previous row's players.
            removeAllViews()
            setBackgroundResource(
                if (model.isSubstitution) R.color.substitution_background else android.R.color.white
            )

            // A null playerList leaves the row empty, with only its background set.
            model.playerList?.forEach { item ->
                val itemBinding = ConstraintNineViewBinding.inflate(layoutInflater)

                // For example, a row of five players passes true and a row of three passes false.
                bindItem(itemBinding, item, model.playerList.size > 4)

                itemBinding.root.setOnClickListener {
                    onClickPlayer(item.lineup.player)
                }

                addView(itemBinding.root)
            }
        }
    }

    private fun bindItem(item: ConstraintNineViewBinding, model: MatchLineupModel, isLargeMargin: Boolean) {
        item.imgPlayer.loadImage(model.lineup.player?.avatar?.url)
        item.leagueText.text = model.lineup.jerseyNumber.toString()
        item.titleText.text = model.lineup.player?.lastName

        val event = model.event
        // The goal icon appears for any positive scoreEventCount, and the count itself is not
        // shown in this view.
        item.imgScoreEvent.visibility = if (event.scoreEventCount > 0) View.VISIBLE else View.GONE
        item.imgEvent.visibility =
            if (event.redEvent || event.yellowEvent || event.yellowRedEvent) View.VISIBLE else View.GONE

        // The order sets precedence when several flags are set: red beats yellow-red, which beats
        // yellow. If no flag is set, imgEvent is hidden above and keeps whatever image it had.
        when {
            event.redEvent -> item.imgEvent.setImageResource(R.drawable.icon_item_red)
            event.yellowRedEvent -> item.imgEvent.setImageResource(R.drawable.icon_item_yellow_red)
            event.yellowEvent -> item.imgEvent.setImageResource(R.drawable.icon_item_yellow)
        }

        item.firstView.setBackgroundResource(
            if (model.isTeam) R.drawable.background_active
            else R.drawable.background_inactive
        )
        item.leagueText.setBackgroundResource(
            if (model.isTeam) R.drawable.text_background_active
            else R.drawable.text_background_inactive
        )

        // Only NO_SUB hides the icon. SUB_IN shows the in icon, and every other kind, including
        // SUB, SUB_OUT and NONE, shows the out icon.
        item.imgSubIn.visibility =
            if (model.substitution == SubstitutionKind.NO_SUB) View.GONE else View.VISIBLE
        item.imgSubIn.setImageResource(
            when (model.substitution) {
                SubstitutionKind.SUB_IN -> R.drawable.icon_sub_in
                else -> R.drawable.icon_sub_out
            }
        )

        (item.firstView.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.marginStart = if (isLargeMargin) marginLarge else marginSmall
            this.marginEnd = if (isLargeMargin) marginLarge else marginSmall
        }
    }

    companion object

}
