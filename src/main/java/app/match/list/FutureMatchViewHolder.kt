/*
 * Fills a row for a match that has not started: both team logos, team names, the tournament name,
 * the kickoff time and day, an optional month label and an optional betting block. The click
 * listeners are set once in init and read the item field that bind writes, so bind must run before
 * any click. The betting block always shows the first entry of bettingOddList. The divider's top
 * margin depends on whether the betting block ended up visible, so the margin step has to come
 * after the visibility step.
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
import converter.SportConverter
import betting2.BettingModel
import etalon.sports.ru.extension.formatDay
import etalon.sports.ru.extension.formatMonth
import etalon.sports.ru.extension.formatTime
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.match.databinding.ItemMatchListFutureBinding
import matchstatus.MatchStatus

class FutureMatchViewHolder(
	view: View,
	clickListener: (MatchModel2) -> Unit,
	onClickBettingListener: (url: String, status: MatchStatus) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemMatchListFutureBinding by viewBinding(ItemMatchListFutureBinding::bind)
    lateinit var item: MatchModel2

    /**
     * This is read again from the current item on every access and is null when the odds list is
     * empty. In that case a tap on the betting block does nothing.
     */
    private val bettingModel: BettingModel? get() = item.bettingOddList.firstOrNull()

    /**
     * These convert dp to pixels. At density 2.0, 16 dp becomes 32 px and 24 dp becomes 48 px;
     * toInt cuts off any fraction.
     */
    private val smallMargin = (16 * view.context.resources.displayMetrics.density).toInt()
    private val largeMargin = (24 * view.context.resources.displayMetrics.density).toInt()

    init {
        viewBinding.root.setOnClickListener {
            clickListener.invoke(item)
        }
        viewBinding.ltBetting.root.setOnClickListener {
            bettingModel?.let {
                onClickBettingListener.invoke(it.bookmaker.url, item.status)
            }
        }
    }

    fun bind(item: MatchModel2) = with(viewBinding) {
        this@FutureMatchViewHolder.item = item

        imgHomeTeam.loadImage(item.home?.let { SportConverter.getLogoUrl(it, RemoteConfig.isSwitchEnabled()) })
        imgAwayTeam.loadImage(item.away?.let { SportConverter.getLogoUrl(it, RemoteConfig.isSwitchEnabled()) })

        txtTeamHome.text = item.home?.team?.name ?: ""
        txtTeamAway.text = item.away?.team?.name ?: ""
        txtDescription.text = item.tournamentSeason?.name ?: ""

        // The kickoff time and day go into the views that a finished match would use for scores.
        tvScoreHome.text = item.scheduledAt.formatTime()
        tvScoreAway.text = item.scheduledAt.formatDay()
        if (item.isHighlighted) {
            txtMonth.isVisible = true
            txtMonth.text = item.scheduledAt.formatMonth()
        } else {
            // The text is cleared so that a recycled row does not keep the month from a match it
            // showed earlier.
            txtMonth.isVisible = false
            txtMonth.text = ""
        }
        if (item.isLive && bettingModel != null) {
            ltBetting.root.isVisible = true
            // The explicit cast is needed because a property with a custom getter cannot be
            // smart-cast after the null check.
            ltBetting.bindOdds(bettingModel as BettingModel)
        } else {
            ltBetting.root.isVisible = false
        }
        bottomDivider.isVisible = item.isFinished

        // The divider gets 16 dp above it when the betting block is shown and 24 dp when it is
        // hidden. Assigning layoutParams back makes the view lay itself out with the new margins.
        bottomDivider.layoutParams = (bottomDivider.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            if (ltBetting.root.isVisible) {
                setMargins(0, smallMargin, 0, 0)
            } else setMargins(0, largeMargin, 0, 0)
        }
    }
}
