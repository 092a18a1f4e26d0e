/*
 * Fills a row for a match that has a result: logos, a formatted score, team names, the tournament
 * name, the date, an optional month label, penalty counts and an optional betting block. As in the
 * future-match row, the init listeners read the item that bind stores, and the divider margin
 * reads the betting block's visibility after bind has set it.
 */
package app.match.list

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.peltavio.MatchModel2
import app.remoteconfig.RemoteConfig
import betting.bindOdds
import by.kirich1409.viewbindingdelegate.viewBinding
import converter.SportConverter
import betting2.BettingModel
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.extension.formatMonth
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.safeLet
import etalon.sports.ru.match.R
import etalon.sports.ru.match.databinding.ItemMatchListResultBinding
import matchstatus.MatchStatus

class ResultViewHolder(
    view: View,
    clickListener: (MatchModel2) -> Unit,
    onClickBettingListener: (url: String, status: MatchStatus) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemMatchListResultBinding by viewBinding(ItemMatchListResultBinding::bind)

    lateinit var item: MatchModel2

    /**
     * The value is null when bettingOddList is empty, so the betting block stays hidden and its
     * click does nothing.
     */
    private val bettingModel: BettingModel? get() = item.bettingOddList.firstOrNull()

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
        this@ResultViewHolder.item = item
        imgHomeTeam.loadImage(item.home?.let { SportConverter.getLogoUrl(it, RemoteConfig.isSwitchEnabled()) })
        imgAwayTeam.loadImage(item.away?.let { SportConverter.getLogoUrl(it, RemoteConfig.isSwitchEnabled()) })
        // A missing side scores as 0, so a match without home data shows 0 for that side in the
        // score.
        statValue.text = root.context.getString(
            R.string.match_score,
            item.home?.score ?: 0,
            item.away?.score ?: 0
        )
        awayShort.text = item.home?.team?.name ?: ""
        homeShort.text = item.away?.team?.name ?: ""
        tvTitle.text = item.tournamentSeason?.name ?: ""
        // Only the date string is shown here; the time is not.
        statNote.text = item.scheduledAt.formatDate()

        if (item.isHighlighted) {
            txtMonth.isVisible = true
            txtMonth.text = item.scheduledAt.formatMonth()
        } else {
            txtMonth.isVisible = false
            txtMonth.text = ""
        }
        // The penalty counts appear when either side has more than zero, for example 4 and 3, and
        // are hidden at 0 and 0. The elvis fallback hides them whenever safeLet returns null
        // instead of running the block.
        safeLet(item.home, item.away) { home, away ->
            if (home.penalty > 0 || away.penalty > 0) {
                showPenalties(true)
                txtAwayPenalty.text = away.penalty.toString()
                txtHomePenalty.text = home.penalty.toString()
            } else {
                showPenalties(false)
            }
        } ?: showPenalties(false)

        // Same rule as the future row: the block shows only for a live match that has at least one
        // odds entry.
        if (item.isLive && bettingModel != null) {
            ltBetting.root.isVisible = true
            ltBetting.bindOdds(bettingModel as BettingModel)
        } else {
            ltBetting.root.isVisible = false
        }
        bottomDivider.isVisible = item.isFinished
        // The margin is 16 dp with odds shown and 24 dp without. This runs after the betting
        // visibility is set above.
        bottomDivider.layoutParams = (bottomDivider.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            if (ltBetting.root.isVisible) {
                setMargins(0, smallMargin, 0, 0)
            } else setMargins(0, largeMargin, 0, 0)
        }
    }


    /**
     * isVisible = false and isGone = true both set View.GONE, so the two penalty views always show
     * or hide together.
     */
    private fun showPenalties(show: Boolean) = with(viewBinding) {
        txtHomePenalty.isVisible = show
        txtAwayPenalty.isGone = !show
    }
}
