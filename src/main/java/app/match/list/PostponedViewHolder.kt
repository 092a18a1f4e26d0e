/*
 * Fills one postponed-match row from a MatchModel2 with logos, team names, tournament, date, an
 * optional month label, a betting odds block and a bottom divider. The row and odds click
 * listeners are attached once in init and read item at tap time, so they follow whatever match
 * bind last set. Every view is written on each bind, including the hidden cases, so recycled rows
 * show no stale data.
 */
package app.match.list

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.peltavio.MatchModel2
import app.remoteconfig.RemoteConfig
import betting.bindOdds
import by.kirich1409.viewbindingdelegate.viewBinding
import converter.logoUrl
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.extension.formatMonth
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.match.databinding.ItemMatchListPostponedBinding
import matchstatus.MatchStatus

class PostponedViewHolder(
    view: View,
    clickListener: (MatchModel2) -> Unit,
    onClickBettingListener: (String, MatchStatus) -> Unit
) : RecyclerView.ViewHolder(view) {
    private val viewBinding: ItemMatchListPostponedBinding by viewBinding(ItemMatchListPostponedBinding::bind)

    /**
     * Assigned at the start of bind; any read before the first bind, such as a click or the
     * delegate's attach callback, throws UninitializedPropertyAccessException.
     */
    lateinit var item: MatchModel2
    /**
     * Evaluated on each read, which must come after item is set. It is null when bettingOddList
     * is empty.
     */
    private val betting get() = item.bettingOddList.firstOrNull()

    /**
     * 16 dp in whole pixels, computed once per holder; density 3.0 gives 48 px, and the 24 dp
     * field gives 72 px.
     */
    private val marginWithBetting = (view.context.resources.displayMetrics.density * 16).toInt()

    private val marginWithoutBetting = (view.context.resources.displayMetrics.density * 24).toInt()

    init {
        // The holder is passed instead of an item, so clicks use the match bound at that moment.
        viewBinding.root.setOnClickListener { onItemClick(clickListener, this, it) }
        viewBinding.ltBetting.root.setOnClickListener { onBettingClick(this, onClickBettingListener, it) }
    }

    private fun onItemClick(clickListener: (MatchModel2) -> Unit, holder: PostponedViewHolder, view: View?) {
        clickListener(holder.item)
    }

    private fun onBettingClick(holder: PostponedViewHolder, onClickBettingListener: (String, MatchStatus) -> Unit, view: View) {
        // A match with an empty odds list produces no callback; otherwise the first odd's
        // bookmaker name and the status are reported.
        holder.betting?.let { onClickBettingListener(it.bookmaker.name, holder.item.status) }
    }

    fun bind(item: MatchModel2) {
        this.item = item

        viewBinding.imgHomeTeam.loadImage(item.home?.logoUrl(RemoteConfig.isSwitchEnabled()))
        viewBinding.imgAwayTeam.loadImage(item.away?.logoUrl(RemoteConfig.isSwitchEnabled()))

        viewBinding.txtHomeTeam.text = item.home?.team?.name ?: ""
        viewBinding.txtAwayTeam.text = item.away?.team?.name ?: ""

        viewBinding.txtTournament.text = item.tournamentSeason?.name ?: ""

        viewBinding.txtDate.text = formatDate(item.scheduledAt)

        // The else branch blanks and hides the label so a reused row does not keep an earlier
        // month.
        if (item.isHighlighted) {
            viewBinding.txtMonth.visibility = View.VISIBLE
            viewBinding.txtMonth.text = formatMonth(item.scheduledAt)
        } else {
            viewBinding.txtMonth.visibility = View.GONE
            viewBinding.txtMonth.text = ""
        }

        // A local copy is needed because the custom getter cannot be smart cast after the null
        // check.
        val betting = betting
        if (item.isLive && betting != null) {
            viewBinding.ltBetting.root.visibility = View.VISIBLE

            viewBinding.ltBetting.bindOdds(betting)
        } else {
            viewBinding.ltBetting.root.visibility = View.GONE
        }

        viewBinding.bottomDivider.visibility = if (item.isFinished) View.VISIBLE else View.GONE
        // Depends on the betting block's visibility set just above, giving 16 dp of top margin
        // under shown odds and 24 dp when they are hidden.
        viewBinding.bottomDivider.layoutParams =
            (viewBinding.bottomDivider.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                if (viewBinding.ltBetting.root.isVisible) {
                    setMargins(0, marginWithBetting, 0, 0)
                } else {
                    setMargins(0, marginWithoutBetting, 0, 0)
                }
            }
    }
}
